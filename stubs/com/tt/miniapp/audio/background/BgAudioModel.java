// Stand-in for the mini-app engine's background-audio model
// (com.tt.miniapp.audio.background.BgAudioModel).
package com.tt.miniapp.audio.background;

public class BgAudioModel {
}
