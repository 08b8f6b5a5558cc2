// Replacement for the app's server, which can't be had here. It serves the two servlets under
// NetClient.LinkUrl and the image files named in its data (stubs/resources/stubserver) on a
// loopback port. The app reaches it as its HTTP proxy (http.proxyHost / http.proxyPort), so
// request lines arrive in absolute form; NetClient.HOST stays as it is.
package stubserver;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.TextFormat;
import com.ralrora.mobile.model.RequestProto.Request;
import com.ralrora.mobile.model.TagListProto.TagList;
import com.ralrora.mobile.model.TennisMessageListProto.TennisMessageList;
import com.ralrora.mobile.model.TennisMessageListProto.TennisMessageList.Tag;
import com.ralrora.mobile.model.TennisMessageListProto.TennisMessageList.TennisMessage;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TennisServer {

    private final TennisMessageList mData;
    private final HttpServer mServer;

    public TennisServer() throws IOException {
        TennisMessageList.Builder data = TennisMessageList.newBuilder();
        try (Reader reader = new InputStreamReader(
                TennisServer.class.getResourceAsStream("/stubserver/messages.txtpb"), StandardCharsets.UTF_8)) {
            TextFormat.merge(reader, data);
        }
        mData = data.build();
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/TennisManager/servlet/GetTennisMessageList",
                exchange -> reply(exchange, "application/x-protobuf", messageList(exchange.getRequestBody().readAllBytes()).toByteArray()));
        mServer.createContext("/TennisManager/servlet/GetTagList",
                exchange -> reply(exchange, "application/x-protobuf", tagList(exchange.getRequestBody().readAllBytes()).toByteArray()));
        mServer.createContext("/images/", this::image);
    }

    /** Starts serving and points the HTTP proxy setting at this server. */
    public void start() {
        mServer.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(mServer.getAddress().getPort()));
    }

    public void stop() {
        mServer.stop(0);
    }

    /**
     * Page pageNum of the messages whose tags hold the request's type (all for an empty type). A
     * page past the last answers the last page again.
     */
    TennisMessageList messageList(byte[] body) {
        Request request;
        try {
            request = Request.parseFrom(body);
        } catch (InvalidProtocolBufferException e) {
            return TennisMessageList.newBuilder().setResultCode("1").setResultMessage("bad request: " + e.getMessage()).build();
        }
        if (request.getPageSize() <= 0) {
            return TennisMessageList.newBuilder().setResultCode("2").setResultMessage("bad pageSize: " + request.getPageSize()).build();
        }
        List<TennisMessage> kept = new ArrayList<TennisMessage>();
        for (TennisMessage message : mData.getTennisMessagesList()) {
            if (request.getType().isEmpty() || Arrays.asList(message.getTag().split(",")).contains(request.getType())) {
                kept.add(message);
            }
        }
        int lastPage = Math.max(0, (kept.size() - 1) / request.getPageSize());
        int page = Math.min(Math.max(request.getPageNum(), 0), lastPage);
        List<TennisMessage> rows = kept.subList(Math.min(page * request.getPageSize(), kept.size()),
                Math.min((page + 1) * request.getPageSize(), kept.size()));
        return TennisMessageList.newBuilder().setResultCode("0").setResultMessage("ok")
                .setPageNum(page).setPageSize(rows.size())
                .addAllTennisMessages(rows).addAllTags(mData.getTagsList()).build();
    }

    TagList tagList(byte[] body) {
        try {
            Request.parseFrom(body);
        } catch (InvalidProtocolBufferException e) {
            return TagList.newBuilder().setResultCode("1").setResultMessage("bad request: " + e.getMessage()).build();
        }
        TagList.Builder tags = TagList.newBuilder().setResultCode("0").setResultMessage("ok");
        for (Tag tag : mData.getTagsList()) {
            tags.addTags(TagList.Tag.newBuilder().setId(tag.getId()).setName(tag.getName()));
        }
        return tags.build();
    }

    private void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/images/".length());
        InputStream in = name.contains("/") ? null : TennisServer.class.getResourceAsStream("/stubserver/images/" + name);
        if (in == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        try (InputStream image = in) {
            reply(exchange, "image/png", image.readAllBytes());
        }
    }

    private static void reply(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }
}
