// Stand-in for the mini-app engine's obfuscated menu interface b70 (serviceHost.r() in
// unnamed/MiniAppFacade).
package unnamed;

import com.tt.miniapp.titlemenu.item.IMenuItem;

import java.util.List;

public interface b70 {
    List<Object> D();

    List<IMenuItem> J(List<IMenuItem> items);
}
