// Stand-in for the mini-app engine's com.tt.miniapphost.entity.DisableStateEntity (a type in
// MiniAppFacade's signatures only).
package com.tt.miniapphost.entity;

public class DisableStateEntity {
}
