/*
 * Runs translations against the local TranslationServer on port 8000 and checks the shown result,
 * the saved history row and the top list row, in both directions. The request completes off the
 * main thread, so waitFor polls and idles until the screen changes. The failure tests change what
 * listens on port 8000: nothing at all, a server that answers 404, and a raw socket that answers
 * only after the activity is destroyed.
 */
package com.zenvavio.kamuskutranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.zenvavio.kamuskutranslator.model.History;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

public class TranslateTest extends AppTestBase {

    private void translate(String source) {
        ((EditText) view(R.id.text_original)).setText(source);
        click(R.id.processButton);
    }

    /**
     * Polls at most 500 times 10 ms, about five seconds, idling the main looper each time so
     * results posted back from the request get applied; the final assert fails if the condition
     * never came true.
     */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private void assertTranslated(String source, String expected, String fromLanguage) throws Exception {
        translate(source);
        // Waiting on the shown text first means the saved row and the list are checked only after
        // the answer has arrived.
        waitFor(() -> expected.equals(text(R.id.text_translate)));
        History saved = repo.fetchLatest(1).get(0);
        assertEquals(source, saved.getSourceText());
        assertEquals(expected, saved.getTranslateText());
        assertEquals(fromLanguage, saved.getFromLanguange());
        // Row 0 is the newest, so the translation just saved must head the list.
        assertEquals(expected, rowText(0, R.id.result_translate));
    }

    @Test
    public void translatesThroughServerBothWays() throws Exception {
        start();
        assertTranslated("Saya suka kopi Jakarta", "i like coffee Jakarta", "id");
        // Swap makes English the source, so the second request goes out with src en and is saved
        // as "en".
        click(R.id.swap);
        assertTranslated("I drink tea in Bandung", "saya minum teh di Bandung", "en");
    }

    @Test
    public void blankSourceLeavesProcessButtonDisabled() throws Exception {
        start();
        ((EditText) view(R.id.text_original)).setText("   ");
        // Spaces alone count as blank, so no request can start.
        assertFalse(view(R.id.processButton).isEnabled());
    }

    @Test
    public void failedAnswerShowsToastAndHidesResult() throws Exception {
        start();
        // Port 8000 is closed, so the request fails to connect.
        server.stop();
        translate("saya");
        waitFor(() -> "Check your connection".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, view(R.id.card_result).getVisibility());

        // A server with no /translate2 answers 404.
        HttpServer notFound = HttpServer.create(new InetSocketAddress("127.0.0.1", 8000), 0);
        notFound.start();
        try {
            // Clears the first toast, so only a new toast for this request ends the wait.
            ShadowToast.reset();
            translate("kopi");
            waitFor(() -> "Check your connection".equals(ShadowToast.getTextOfLatestToast()));
            // A non-200 status is handled the same way as a failed connection.
            assertEquals(View.GONE, view(R.id.card_result).getVisibility());
        } finally {
            // Frees port 8000 even if an assert above fails.
            notFound.stop(0);
        }
    }

    @Test
    public void answerArrivingAfterTheScreenIsLeftIsStillSaved() throws Exception {
        // Frees port 8000 for the socket below.
        server.stop();
        // Connections wait in this socket's queue until the screen is gone.
        try (ServerSocket late = new ServerSocket(8000, 1, InetAddress.getByName("127.0.0.1"))) {
            start();
            translate("kopi");
            // The activity's whole lifecycle ends while its request is still waiting.
            controller.pause().stop().destroy();
            try (Socket call = late.accept()) {
                // A hand-written reply; Content-Length 19 is the byte count of
                // {"result":"coffee"}.
                call.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: 19\r\n\r\n"
                        + "{\"result\":\"coffee\"}").getBytes(StandardCharsets.UTF_8));
                // Passes only if the answer is saved even though the activity that sent the
                // request is gone.
                waitFor(() -> repo.fetchLatest(1).size() == 1);
            }
        }
        assertEquals("coffee", repo.fetchLatest(1).get(0).getTranslateText());
    }
}
