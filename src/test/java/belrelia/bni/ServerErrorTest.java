/*
 * Replaces the API with a bare HttpServer on ApiServer.PORT for the whole class and checks that
 * failures end the same way as empty answers do. The handler answers by URI suffix, and
 * dropConnection picks whether every other request gets a 500 or a closed connection. Both tests
 * share failedScreensShowTheirNoneTexts, which reuses MemberTest.categoryPage and
 * SparseDataTest.noneTextsShow.
 */
package belrelia.bni;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import apiserver.ApiServer;
import belrelia.bni.fragment_list.member.MemberUserDetailViewFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The API failing: a server on the API's port answers the two categories and the first one's
 * member, and fails every other request, with a 500 answer or by closing the connection, as a lost
 * network does.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerErrorTest extends AppRun {
    static HttpServer failing;
    /**
     * Volatile because the tests set this flag on the test thread while the handler reads it on
     * the server's own thread.
     */
    static volatile boolean dropConnection;

    @BeforeClass
    public static void startApi() throws IOException {
        // Binds the port the stub ApiServer uses, so the app's requests reach this server instead;
        // a backlog of 0 takes the system default.
        failing = HttpServer.create(new InetSocketAddress("127.0.0.1", ApiServer.PORT), 0);
        failing.createContext("/", exchange -> {
            String uri = exchange.getRequestURI().toString();
            // The whole URI, query included, is matched by its end:
            // "member_list.php?category_id=1" gets Anna's tile, while "?category_id=2" gets null
            // and fails. Only the category list and category 1's members have answers.
            String status = uri.endsWith("category_list.php")
                    ? "[{\"id\": \"1\", \"category_name\": \"Finance\"}, {\"id\": \"2\", \"category_name\": \"Health\"}]"
                    : uri.endsWith("category_id=1") ? "[{\"user_id\": \"101\", \"user_name\": \"Anna Fischer\"}]" : null;
            if (status != null) {
                // Wraps the answer in the same {"status": [...]} envelope that ApiServer uses.
                byte[] body = ("{\"status\": " + status + "}").getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else if (!dropConnection) {
                // A length of -1 sends the 500 with no body. When dropConnection is set, no
                // headers are sent at all, so close below ends the exchange with no answer.
                exchange.sendResponseHeaders(500, -1);
            }
            // Runs on every path, so each request's exchange is closed whether it was answered,
            // refused or dropped.
            exchange.close();
        });
        failing.start();
    }

    @AfterClass
    public static void stopApi() {
        failing.stop(0);
    }

    /** The second category's members, then More, Gallery and News, each failing. */
    static void failedScreensShowTheirNoneTexts(MainActivity activity) throws InterruptedException {
        MemberTest.categoryPage(activity, 0);
        ((ViewPager) activity.findViewById(R.id.memberViewPager)).setCurrentItem(1);
        View health = MemberTest.categoryPage(activity, 1);
        assertEquals(View.VISIBLE, health.findViewById(R.id.noMemberListTextView).getVisibility());
        assertEquals(View.GONE, health.findViewById(R.id.memberListSearchViewLayout).getVisibility());
        SparseDataTest.noneTextsShow(activity);
    }

    @Test
    public void errorAnswersEndLikeEmptyAnswers() throws InterruptedException {
        dropConnection = false;
        MainActivity activity = startApp();
        failedScreensShowTheirNoneTexts(activity);

        // Back on the member tab, Anna's tile opens her details, but
        // member_details.php?user_id=101 matches no suffix and fails. The detail page still opens,
        // with an empty name.
        ListsTest.openTab(activity, R.id.memberSelectLayout);
        list(MemberTest.categoryPage(activity, 0), R.id.memberListRecyclerView, 1).getChildAt(0).performClick();
        settle();
        assertTrue(page(activity) instanceof MemberUserDetailViewFragment);
        assertEquals("", text(page(activity).getView(), R.id.memberUserNameTextView));
    }

    @Test
    public void lostConnectionEndsLikeEmptyAnswers() throws InterruptedException {
        // Only the list screens are checked with a dropped connection; the detail page is covered
        // by the 500 case alone.
        dropConnection = true;
        failedScreensShowTheirNoneTexts(startApp());
    }
}
