// Stand-in for the mini-app engine's ad type (com.tt.option.ad.AdType), a type in MiniAppFacade's
// signatures only.
package com.tt.option.ad;

public enum AdType {
}
