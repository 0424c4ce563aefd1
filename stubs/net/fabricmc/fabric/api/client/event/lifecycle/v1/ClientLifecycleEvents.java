// Stand-in for Fabric API's ClientLifecycleEvents: the stand-in client never stops, so no listener is called.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

public final class ClientLifecycleEvents {
    public static final Stopping CLIENT_STOPPING = new Stopping();

    public static final class Stopping {
        public void register(ClientStopping listener) {
        }
    }

    public interface ClientStopping {
        void onClientStopping(Object client);
    }
}
