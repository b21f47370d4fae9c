// Part of the stand-in of the app's backend (stubs/server): the shared endpoints, the system
// config (zxshinitinfo) and the upload token (mygetqiniutoken).
package stubserver;

final class CommonApi {

    static void register(StubServer s) {
        // The config from the seed; wuliu's history lists grow with what is published.
        s.on("zxshinitinfo", q -> q.st.config.deepCopy());
        s.on("mygetqiniutoken", q -> Req.m("qiniuToken", q.st.newUploadToken()));
    }
}
