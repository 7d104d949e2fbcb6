package me.www.mepai;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import server.LocalHosts;
import server.MepaiServer;

/**
 * Robolectric plugin (META-INF/services): before each test's application is created (its crash reporter
 * calls its host at once), every host goes to a server replacement that this JVM starts once; a
 * ServerRule then points them at its own. So no test or start reaches out, also without a ServerRule.
 */
public class LocalHostsPlugin implements TestEnvironmentLifecyclePlugin {
    private static final String PORT = "mepai.jvm.server.port";

    @Override
    public void onSetupApplicationState() {
        if (System.getProperty(PORT) == null) System.setProperty(PORT, String.valueOf(MepaiServer.start().port()));
        LocalHosts.install(Integer.parseInt(System.getProperty(PORT)));
    }
}
