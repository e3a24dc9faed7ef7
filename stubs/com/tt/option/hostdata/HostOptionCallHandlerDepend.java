// Stand-in for the mini-app engine's host-data interface
// (com.tt.option.hostdata.HostOptionCallHandlerDepend): the two lists MiniAppFacade forwards.
package com.tt.option.hostdata;

import java.util.List;

import unnamed.p34;
import unnamed.q34;

public interface HostOptionCallHandlerDepend {
    List<q34> createAsyncHostDataHandlerList();

    List<p34> createSyncHostDataHandlerList();
}
