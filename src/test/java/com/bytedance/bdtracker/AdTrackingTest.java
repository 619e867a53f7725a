/*
 * Each test first calls TestEnv.server(). Tests that need a bid reply call serve, which starts a
 * local HttpServer on a free port and points the obtador.server system property at it. tearDown
 * stops that server and clears the property so the next test starts without either. Results that
 * arrive through listener callbacks are copied into one-element arrays, and TestEnv.idleUntil
 * waits on them before the assertions run.
 */
package com.bytedance.bdtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.net.Uri;
import android.view.View;

import com.obtador.ads.core.NativeAds;
import com.obtador.ads.core.interstial.img.InterstitialActivity;
import com.obtador.ads.core.view.ImageAd;
import com.obtador.ads.core.view.VideoAd;
import com.obtador.ads.core.view.VideoClickListener;
import com.obtador.ads.core.view.VideoImpressionListener;
import com.obtador.ads.protocol.response.bid.AdMaterial;
import com.raldeto.playearn.Host;
import com.raldeto.playearn.TestEnv;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The ad SDK copies and the tracker helpers: results, tracking lists and what reaches the listeners. */
@RunWith(RobolectricTestRunner.class)
public class AdTrackingTest {
    /**
     * Set only by serve; it stays null in tests that never call serve.
     */
    private HttpServer bidServer;

    @Before
    public void setUp() {
        TestEnv.server();
    }

    @After
    public void tearDown() {
        if (bidServer != null) {
            bidServer.stop(0);
        }
        // Cleared so a later test does not send requests to the port of a server that has already
        // been stopped.
        System.clearProperty("obtador.server");
    }

    /** A digest with a leading zero keeps all 32 hex digits; a time in another form gives null. */
    @Test
    public void helpersGiveWholeResults() {
        // The expected digest begins with a zero digit, so a hex formatting that dropped leading
        // zeros would return only 31 characters.
        assertEquals("0cc175b9c0f1b6a831c399e269772661", Md5Utils.md5Hex("a"));
        assertNull(DateConverter.convert("2020/01/02 03:04"));
    }

    /** An image ad with no listener opens on a tap; repeated video clicks and impressions leave the material's lists as they are. */
    @Test
    public void adViewsTrackWithoutListenerOrGrowingLists() {
        AdMaterial material = new AdMaterial();
        // The tracking URLs point at the local machine, so clicks and impressions never leave it.
        material.landingUrl = "https://example.com/landing";
        material.clickUrls.add("http://127.0.0.1:1/click");
        material.impressionUrls.add("http://127.0.0.1:1/show");
        ImageAd image = new ImageAd(Host.app(), material);
        // No click listener is attached, so the landing activity must come from the tap alone; its
        // intent data must equal the landing URL.
        image.a("http://127.0.0.1:1/image.png").performClick();
        assertEquals(Uri.parse(material.landingUrl), Host.nextStarted().getData());

        // The video reuses the image ad's material, so the size checks below would catch any URL
        // added to that shared material.
        VideoAd video = new VideoAd(Host.app(), material);
        k40 info = new k40();
        info.j.add("http://127.0.0.1:1/show2");
        info.k.add("http://127.0.0.1:1/click2");
        // Two rounds with fresh listeners: a listener that appended to the material on every call
        // would leave it holding three entries, not one.
        for (int i = 0; i < 2; i++) {
            new VideoClickListener(video, info).onClick(null);
            new VideoImpressionListener(video, info).onImpression(true);
        }
        assertEquals(1, material.clickUrls.size());
        assertEquals(1, material.impressionUrls.size());
        assertEquals(2, video.clickUrls.size());
    }

    /** A video bid reaches the listener with its view and with the default label of its action type. */
    @Test
    public void nativeVideoBidArrivesFilledIn() throws IOException {
        // The one ad has actionType 2 and gives no call-to-action text, so the label can only come
        // from that type's default.
        serve("{\"id\":\"b1\",\"ads\":[{\"actionType\":2,\"nativeMaterial\":{\"title\":\"t\","
                + "\"video\":\"http://127.0.0.1:1/v.mp4\"}}]}");
        // Anonymous listeners can only capture effectively final locals, so each result is written
        // into the single slot of an array.
        final View[] view = new View[1];
        final String[] label = new String[1];
        new NativeAds(Host.app(), "p1", "m1", 0f).requestBid(new NativeAds.LoadListener() {
            public void onAdFailed(AdError error) {
                throw new AssertionError(error.toString());
            }

            public void onAdLoaded(NativeAds.AdInfo info) {
                view[0] = info.getAdView();
                label[0] = info.getCallToAction();
            }
        }, System.currentTimeMillis());
        // Both values are set in the same callback, so waiting for the label also makes the view
        // ready to check.
        TestEnv.idleUntil(() -> label[0] != null);
        assertNotNull(view[0]);
        assertEquals("查看详情", label[0]);
    }

    /** An interstitial shown from onAdLoaded opens. */
    @Test
    public void interstitialShowsFromOnAdLoaded() throws IOException {
        // The reply carries only a banner image, enough for the loader to report a loaded ad.
        serve("{\"id\":\"r1\",\"ads\":[{\"banner\":{\"primaryContent\":\"http://127.0.0.1:1/i.png\"}}]}");
        final InterstitialAdLoader loader = new InterstitialAdLoader(Host.app());
        final boolean[] loaded = new boolean[1];
        loader.setListener(new e20() {
            public void onAdLoaded() {
                loaded[0] = true;
                // show is called inside the load callback itself, which is the case this test
                // covers.
                loader.show();
            }

            public void onAdFailedToLoad(AdError error) {
                throw new AssertionError(error.toString());
            }

            public void onAdShown() {
            }

            public void onAdClicked() {
            }

            public void onAdClosed() {
            }
        });
        loader.setPlacementId("p1");
        loader.load();
        TestEnv.idleUntil(() -> loaded[0]);
        // The next started intent must name the interstitial activity, which shows that calling
        // show from the callback did open it.
        assertEquals(InterstitialActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    /** Answers every bid request with the given reply. */
    private void serve(String reply) throws IOException {
        // Port 0 lets the system pick a free port; a backlog of 0 leaves the queue length to the
        // system default.
        bidServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The context is bound to "/", so every path and method gets the same reply.
        bidServer.createContext("/", exchange -> {
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            // The exact body length is sent in the headers, so the client can tell where the body
            // ends.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        // No executor is set, so handlers run on a thread the server creates when it starts.
        bidServer.start();
        // The port is read back after binding, because port 0 only reveals the real number then;
        // the trailing slash ends the base URL.
        System.setProperty("obtador.server", "http://127.0.0.1:" + bidServer.getAddress().getPort() + "/");
    }
}
