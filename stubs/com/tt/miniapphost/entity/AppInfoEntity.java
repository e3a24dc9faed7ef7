// Stand-in for the mini-app engine's app info (com.tt.miniapphost.entity.AppInfoEntity): the
// field the unnamed mini-app files read.
package com.tt.miniapphost.entity;

public class AppInfoEntity {
    public String appId;
}
