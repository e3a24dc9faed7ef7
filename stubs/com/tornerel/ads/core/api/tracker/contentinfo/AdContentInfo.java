// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): what a shown ad contained.
package com.tornerel.ads.core.api.tracker.contentinfo;

public class AdContentInfo {
    public enum RenderType { NATIVE, EXPRESS }

    public enum ContentType { UNKNOWN, IMAGE, VIDEO }

    protected String title;
    protected String subTitle;
    protected String body;
    protected String advertiser;
    protected String callToAction;
    protected String pkgName;
    protected Boolean isApp = Boolean.FALSE;
    protected ContentType contentType = ContentType.UNKNOWN;
    protected RenderType renderType = RenderType.NATIVE;
    protected int adMode;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getBody() {
        return body;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getPkgName() {
        return pkgName;
    }

    public Boolean getIsApp() {
        return isApp;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public RenderType getRenderType() {
        return renderType;
    }

    public int getAdMode() {
        return adMode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public void setRenderType(RenderType renderType) {
        this.renderType = renderType;
    }
}
