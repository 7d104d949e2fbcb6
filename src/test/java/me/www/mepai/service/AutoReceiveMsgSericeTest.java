package me.www.mepai.service;

import android.content.Intent;
import android.os.Message;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import me.www.mepai.ServerRule;
import me.www.mepai.application.MyApplication;
import me.www.mepai.http.res.ResMessage;
import server.LocalHosts;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AutoReceiveMsgSericeTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final List<ResMessage.Data> counts = new CopyOnWriteArrayList<ResMessage.Data>();
    private ServiceController<AutoReceiveMsgSerice> controller;

    private void startAsMainActivityDoes() {
        MyApplication.setMessageListener(new MyApplication.MessageListener() {
            @Override
            public void onMessage(Message msg) {
                if (msg.what == 101) counts.add((ResMessage.Data) msg.obj);
            }
        });
        controller = Robolectric.buildService(AutoReceiveMsgSerice.class,
                new Intent(RuntimeEnvironment.getApplication(), AutoReceiveMsgSerice.class));
        controller.create().startCommand(0, 1);
    }

    @After
    public void tearDown() {
        if (controller != null) controller.destroy();
        MyApplication.setMessageListener(null);
    }

    @Test
    public void pollsAndHandsOnTheNewCounts() throws Exception {
        server.loginOld(1);
        startAsMainActivityDoes();
        ServerRule.await(() -> !counts.isEmpty());
        ResMessage.Data first = counts.get(0);
        assertEquals(2, first.new_message);
        assertEquals(3, first.new_followed);

        Store store = server.store();
        synchronized (store) {
            store.send(store.list(1), 2, "到了吗？");
        }
        ServerRule.await(() -> counts.get(counts.size() - 1).new_message == 3);
    }

    @Test
    public void aFailedPollIsTriedAgain() throws Exception {
        server.loginOld(1);
        String port = System.getProperty(LocalHosts.PORT_PROPERTY);
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty(LocalHosts.PORT_PROPERTY, String.valueOf(closed.getLocalPort()));
        startAsMainActivityDoes();
        ServerRule.settle(3500);
        assertTrue(counts.isEmpty());

        System.setProperty(LocalHosts.PORT_PROPERTY, port);
        ServerRule.await(() -> !counts.isEmpty());
    }

    @Test
    public void anExpiredTokenHandsOnNothingButPollingGoesOn() throws Exception {
        String token = server.loginOld(1).data.access_token;
        Store store = server.store();
        store.expire(token);
        startAsMainActivityDoes();
        ServerRule.settle(1000);
        assertTrue(counts.isEmpty());

        synchronized (store) {
            store.tokens.put(token, 1);
        }
        ServerRule.await(() -> !counts.isEmpty());
    }
}
