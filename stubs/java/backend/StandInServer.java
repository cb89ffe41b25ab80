// Part of the stand-in for the app's backend server that can't be had: starts the HTTP server on 127.0.0.1 and registers every service area.
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;

    private StandInServer(HttpServer http, ExecutorService pool, Store store) {
        this.http = http;
        this.pool = pool;
        this.store = store;
    }

    /** Starts serving on 127.0.0.1; port 0 picks a free port. */
    public static StandInServer start(int port) {
        Store store = new Store();
        Router router = new Router(store);
        UserApi.register(router, store);
        BankApi.register(router, store);
        CarApi.register(router, store);
        ConsumtiveApi.register(router, store);
        EmployeeApi.register(router, store);
        GoodsApi.register(router, store);
        InfoApi.register(router, store);
        OilApi.register(router, store);
        OrderApi.register(router, store);
        RecruitmentApi.register(router, store);
        UsedCarApi.register(router, store);
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in-backend");
                t.setDaemon(true);
                return t;
            });
            http.createContext("/image/", new ImageHost(store)::handle);
            http.createContext("/", router::dispatch);
            H5Pages.register(http, store);
            http.setExecutor(pool);
            http.start();
            return new StandInServer(http, pool, store);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The last code texted to the phone, as its owner reads it; null when none is waiting. */
    public String sms(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    /** As a back office that reviews them: the user's verification forms wait for review from now on. */
    public void holdForReview(int userId) {
        synchronized (store) {
            UserApi.user(store, userId).put("held", 1);
        }
    }

    /** As a back office would: refuses the user's latest form of the kind the app's key names (is_real, ...). */
    public void refuse(int userId, String key, String reason) {
        synchronized (store) {
            UserApi.refuse(store, userId, key, reason);
        }
    }

    /** Forgets everything stored and reloads the reference data. */
    public void reset() {
        synchronized (store) {
            store.reset();
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in backend serving at " + server.baseUrl());
    }
}
