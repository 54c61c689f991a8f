/*
 * Holds the top-level list uhjdj of ServerItemBean entries. The list is stored and returned by
 * reference and may be null.
 */
package com.ixrono.freefast.bean;

import java.util.List;

public final class ServerResp {

    private List<ServerItemBean> uhjdj;

    public ServerResp(List<ServerItemBean> uhjdj) {
        this.uhjdj = uhjdj;
    }

    public final List<ServerItemBean> getUhjdj() {
        return uhjdj;
    }

    public final void setUhjdj(List<ServerItemBean> uhjdj) {
        this.uhjdj = uhjdj;
    }

}
