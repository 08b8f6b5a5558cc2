/*
 * Exercises NetClient's GET_TAG request against the stub server. A listener stores either the
 * parsed TagList or an error string made of the opCode and the error code, and each test polls
 * those fields with idleUntil. The failure cases first point the HTTP proxy at a closed loopback
 * port, so the connection is refused.
 */
package com.ralrora.mobile.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralrora.mobile.TestSupport;
import com.ralrora.mobile.model.TagListProto.TagList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class NetClientTest {

    @Rule
    public TestSupport.Server server = new TestSupport.Server();

    private TagList tags;
    private String error;

    /**
     * Only two callbacks are overridden, and each sets one field. Whichever runs first ends the
     * wait in the test.
     */
    private final INetworkListener listener = new NetListererDefault() {
        @Override
        public void onGetTagList(NetClient.LinkUrl opCode, TagList response) {
            tags = response;
        }

        @Override
        public void onError(NetClient.LinkUrl opCode, String errorCode, String errorInfo) {
            // For example, opCode GET_TAG with error code 9001 gives "GET_TAG 9001", the text the
            // failure tests compare against.
            error = opCode + " " + errorCode;
        }
    };

    @Test
    public void getTagListHandsTheTagsToOnGetTagList() throws Exception {
        NetClient.getTagList(RuntimeEnvironment.getApplication(), listener, "");
        // The test waits for either field, so a failed request shows up as an error in the
        // assertion below rather than as a timeout.
        TestSupport.idleUntil(() -> tags != null || error != null);
        assertNull(error);
        assertEquals(3, tags.getTagsCount());
        assertEquals("赛事", tags.getTags(0).getName());
        assertEquals("1", tags.getTags(0).getId());
        // Equality reads the fields through the message's descriptor.
        assertEquals(tags, TagList.parseFrom(tags.toByteString()));
    }

    @Test
    public void getTagListReportsAFailedConnectionToOnError() throws Exception {
        // The proxy is set before the request, so the connection goes to the closed port and the
        // listener receives error code 9001.
        TestSupport.proxyToClosedPort();
        NetClient.getTagList(RuntimeEnvironment.getApplication(), listener, "");
        TestSupport.idleUntil(() -> tags != null || error != null);
        assertEquals("GET_TAG 9001", error);
    }

    @Test
    public void aSecureAddressGoesThroughTheProxyToo() throws Exception {
        TestSupport.proxyToClosedPort();
        // This anonymous NetTask supplies an https address, writes no body and parses nothing. Its
        // onFinish records mResponseCode directly instead of going through the listener.
        new NetClient.NetTask(RuntimeEnvironment.getApplication(), NetClient.LinkUrl.GET_TAG, listener) {
            @Override
            protected String getWeburl() {
                return "https://www.sample-host.example/TennisManager/servlet/GetTagList";
            }

            @Override
            protected void initRequestBody(OutputStream os) {
            }

            @Override
            protected Object parseResponseBody(InputStream is) {
                return null;
            }

            @Override
            protected void onFinish(Object result) {
                // The string uses the same "opCode code" format as the listener's onError, so the
                // same expected text applies.
                error = opCode + " " + mResponseCode;
            }
        }.execute();
        // Only error is polled, because this task never sets tags.
        TestSupport.idleUntil(() -> error != null);
        // Refused at the proxy's port, so the request went to the proxy.
        assertEquals("GET_TAG 9001", error);
    }
}
