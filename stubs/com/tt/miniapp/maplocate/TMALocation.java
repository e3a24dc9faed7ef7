// Stand-in for the mini-app engine's location type (com.tt.miniapp.maplocate.TMALocation).
package com.tt.miniapp.maplocate;

public class TMALocation {
}
