// Stand-in for the mini-app engine's obfuscated network interface a54 (serviceHost.u() in
// unnamed/MiniAppFacade) and its method type a54.a.
package unnamed;

public interface a54 {
    class a {
    }

    g54 g(g54.a extParams);

    e54 j(e54 request);

    f54 K0(e54 request);

    f54 N0(e54 request);

    c54 y(b54 request, a method);

    f54 d0(e54 request);

    f54 e0(e54 request);

    fp U0();

    f54 L0(e54 request);
}
