package app.net;

import app.vpn.ServerList;

import com.google.gson.Gson;
import com.ixrono.freefast.bean.CityChildBean;
import com.ixrono.freefast.bean.CityDetailInfo;
import com.ixrono.freefast.bean.ServerItemBean;
import com.ixrono.freefast.bean.ServerResp;
import com.ixrono.freefast.bean.SmartResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import model.ProfileConfig;

/**
 * Puts the backend's server list into ServerList: the groups of "uhjdj" (bean.ServerResp), whose
 * cities pair with the hosts at the same position, become the servers, and the "i_jk" entries
 * (bean.SmartResp) the smart servers a connection picks from when no server is chosen.
 */
public final class StoreServerList extends Lambda implements Function1 {
    public static final StoreServerList instance = new StoreServerList();

    public StoreServerList() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        // A null answer throws here, before any parsing.
        Intrinsics.checkNotNullParameter(str, "it");
        Gson gson = new Gson();
        List<ProfileConfig> servers = new ArrayList<>();
        // Parsed twice, once per bean, since the two lists sit under different keys of one answer.
        List<ServerItemBean> groups = gson.fromJson(str, ServerResp.class).getUhjdj();
        // A missing list counts as empty.
        for (ServerItemBean group : groups == null ? new ArrayList<ServerItemBean>() : groups) {
            // Cities and hosts pair by index and the longer side's extras are dropped: 3 cities
            // and 2 hosts give 2 servers.
            int count = group.getUjsn() == null || group.getIun() == null ? 0 : Math.min(group.getUjsn().size(), group.getIun().size());
            for (int i = 0; i < count; i++) {
                CityChildBean city = group.getUjsn().get(i);
                String host = group.getIun().get(i);
                // Password, port, method, protocol, ping and smart keep their defaults (mask 1008).
                servers.add(new ProfileConfig(host, city.getOins(), city.getUjw_ee(), host, null, 0, null, null, null, false, 1008));
            }
        }
        List<ProfileConfig> smart = new ArrayList<>();
        List<CityDetailInfo> details = gson.fromJson(str, SmartResp.class).getI_jk();
        for (CityDetailInfo detail : details == null ? new ArrayList<CityDetailInfo>() : details) {
            smart.add(new ProfileConfig(detail.getUyyw(), detail.getUbnd(), detail.getUjsn(), detail.getIuw_dc(), null, 0, null, null, detail.getPing(), true, 240));
        }
        // Both lists are built first and swapped in under the lock, so a reader that locks never
        // sees a half-filled list.
        synchronized (ServerList.servers) {
            ServerList.servers.clear();
            ServerList.servers.addAll(servers);
        }
        // The smart entries replace recentServers wholesale, even when the answer has none.
        synchronized (ServerList.recentServers) {
            ServerList.recentServers.clear();
            ServerList.recentServers.addAll(smart);
        }
        return Unit.INSTANCE;
    }
}
