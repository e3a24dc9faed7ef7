// Stand-in for the mini-app engine's share model (com.tt.option.share.ShareInfoModel).
package com.tt.option.share;

public class ShareInfoModel {
}
