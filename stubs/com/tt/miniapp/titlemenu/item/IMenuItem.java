// Stand-in for the mini-app engine's title-menu item type (com.tt.miniapp.titlemenu.item.IMenuItem).
package com.tt.miniapp.titlemenu.item;

public interface IMenuItem {
}
