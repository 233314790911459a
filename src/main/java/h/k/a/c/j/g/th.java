/*
 * Routes each request type, through its own overload of a(request, ai), into the eg held in a_19,
 * after passing the request's fields through f.b0.a checks and wrapping the ai callbacks in a ph
 * built with the shared logger c. Some overloads hand a token and a continuation object to
 * delegate.a, some pass a built request object to delegate.a_19.a, and others cast delegate.a_19
 * to oi and post the request to a named path such as "/verifyPassword", naming the response class.
 * The ed, xd and vd overloads also consult the jj in field b, keyed by a phone string, before
 * anything is sent, and the static a(long, boolean) decides whether their request gets an mj. The
 * gd overload sends nothing: it only updates a flag on the client's settings and calls the
 * callbacks directly.
 */
package h.k.a.c.j.g;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

/**
 * Fallback {@link ci} that runs the auth operations through {@link eg} and rate-limits
 * verification code requests with {@link jj}.
 */
public final class th extends ci {

    /**
     * Static logger passed into every ph built here, and used directly for the app-hash warning in
     * a(long, boolean) and for the RemoteException log in the gd overload.
     */
    public static final com.google.android.gms.common.logging.Logger c =
            new com.google.android.gms.common.logging.Logger("FirebaseAuth", "FirebaseAuthFallback:");

    /**
     * Starting point of every overload; the endpoint-posting overloads cast its a_19 field to oi,
     * so any change to what the constructor wraps in eg must keep that cast valid.
     */
    public final eg a_19;
    /**
     * Used only by the ed, xd and vd overloads, each keyed by the phone string it extracts; it is
     * also handed to every gj, and its a() value seeds the mj attached to outgoing requests.
     */
    public final jj b;

    /**
     * Creates a new service for the given {@code context} and {@code apiKey}.
     *
     * @param context the context in which to run the service
     * @param apiKey  the API key the service uses
     */
    public th(Context context, String apiKey) {
        // context and apiKey go through f.b0.a before use; the ni built from ni.b() is passed with
        // them into the oi that eg wraps, while jj receives only the context.
        f.b0.a.b(context);
        String clientVersion = ni.b();
        ni versionInfo = new ni(clientVersion);
        f.b0.a.c(apiKey);
        this.a_19 = new eg(new oi(context, apiKey, versionInfo));
        this.b = new jj(context);
    }

    /**
     * Builds a zj from request.a_19 and passes it straight to delegate.a_19.a with a ye wrapper,
     * with no delegate.a(token, ...) step first.
     */
    @Override
    public final void a(oc request, ai callbacks) {
        f.b0.a.b(request);
        f.b0.a.b(callbacks);
        f.b0.a.c(request.a_19);
        eg delegate = this.a_19;
        String idToken = request.a_19;
        ph callback = new ph(callbacks, th.c);
        f.b0.a.c(idToken);
        f.b0.a.b(callback);
        zj apiRequest = new zj(idToken);
        delegate.a_19.a(apiRequest, new ye(callback));
    }

    /**
     * Both request strings must pass f.b0.a.c, but request.c goes into the three-argument cl as
     * is; the oe continuation gets the delegate as well as the callback.
     */
    @Override
    public final void a(fc request, ai callbacks) {
        f.b0.a.b(request);
        f.b0.a.c(request.a_19);
        f.b0.a.c(request.b);
        f.b0.a.b(callbacks);
        eg delegate = this.a_19;
        String email = request.a_19;
        String requestType = request.b;
        ph callback = new ph(callbacks, th.c);
        f.b0.a.c(email);
        f.b0.a.c(requestType);
        f.b0.a.b(callback);
        cl apiRequest = new cl(email, requestType, request.c);
        delegate.a_19.a(apiRequest, new oe(delegate, callback));
    }

    /**
     * Only request.c is handed to delegate.a; request.a_19 and request.b travel inside the cf
     * continuation instead of in a request built here.
     */
    @Override
    public final void a(sc request, ai callbacks) {
        f.b0.a.b(request);
        f.b0.a.c(request.a_19);
        f.b0.a.c(request.b);
        f.b0.a.c(request.c);
        f.b0.a.b(callbacks);
        eg delegate = this.a_19;
        String code = request.a_19;
        String newPassword = request.b;
        String token = request.c;
        ph callback = new ph(callbacks, th.c);
        f.b0.a.c(code);
        f.b0.a.c(newPassword);
        f.b0.a.c(token);
        f.b0.a.b(callback);
        delegate.a(token, new cf(delegate, code, newPassword, callback));
    }

    @Override
    public final void a(ld request, ai callbacks) {
        f.b0.a.b(request);
        f.b0.a.b(request.a_19);
        f.b0.a.b(callbacks);
        eg delegate = this.a_19;
        kl user = request.a_19;
        ph callback = new ph(callbacks, th.c);
        f.b0.a.b(user);
        f.b0.a.b(callback);
        // Sets D to true on the caller's own kl before sending, so the request object is altered
        // by this call; a null first argument goes to delegate.a_19.a.
        user.D = true;
        delegate.a_19.a(null, user, new xf(delegate, callback));
    }

    /**
     * Both strings plus request.c build a uk; the bc overload builds the same type with null as
     * its second argument.
     */
    @Override
    public final void a(dc request, ai callbacks) {
        f.b0.a.b(request);
        f.b0.a.c(request.a_19);
        f.b0.a.c(request.b);
        f.b0.a.b(callbacks);
        eg delegate = this.a_19;
        ph callback = new ph(callbacks, th.c);
        f.b0.a.c(request.a_19);
        f.b0.a.c(request.b);
        f.b0.a.b(callback);
        uk apiRequest = new uk(request.a_19, request.b, request.c);
        delegate.a_19.a(apiRequest, new ze(callback));
    }

    @Override
    public final void a(wc request, ai callbacks) {
        f.b0.a.b(callbacks);
        f.b0.a.b(request);
        h.k.c.m.q_2 user = request.b;
        f.b0.a.b(user);
        String refreshToken = request.a_19;
        f.b0.a.c(refreshToken);
        eg delegate = this.a_19;
        // The q_2 user is turned into an sl by f_2.a before delegate.a runs, and that sl rides in
        // the ef continuation alongside the callback.
        sl userInfo = h.k.a.c.f.r.f_2.a(user);
        ph callback = new ph(callbacks, th.c);
        f.b0.a.c(refreshToken);
        f.b0.a.b(userInfo);
        f.b0.a.b(callback);
        delegate.a(refreshToken, new ef(delegate, userInfo, callback));
    }

    @Override
    public final void a(ad request, ai callbacks) {
        f.b0.a.b(request);
        f.b0.a.c(request.a_19);
        f.b0.a.b(callbacks);
        eg delegate = this.a_19;
        String idToken = request.a_19;
        h.k.c.m.a settings = request.b;
        ph callback = new ph(callbacks, th.c);
        f.b0.a.c(idToken);
        f.b0.a.b(callback);
        // The hk is created with the constant 4 and the token goes into field d; settings is
        // optional here, and e stays unset when it is null, unlike the cd overload, which reads
        // settings.p and writes the token into field b.
        hk apiRequest = new hk(4);
        f.b0.a.c(idToken);
        apiRequest.d = idToken;
        if (settings != null) {
            f.b0.a.b(settings);
            apiRequest.e = settings;
        }
        f.b0.a.b(apiRequest);
        f.b0.a.b(callback);
        delegate.a_19.a(apiRequest, new wf(callback));
    }

    /**
     * request.b goes into both the uj and delegate.a, and the credential's a_19 and b fields are
     * copied into the uj that pf carries; the mc overload builds a wj from the same fields and
     * posts it with no token step.
     */
    @Override
    public final void a(kc request, ai callbacks) {
        f.b0.a.b(request);
        f.b0.a.b(callbacks);
        eg delegate = this.a_19;
        String idToken = request.b;
        h.k.c.m.q_2 credential = request.a_19;
        f.b0.a.c(credential.b);
        f.b0.a.c(credential.a_19);
        uj apiRequest = new uj(idToken, credential.a_19, credential.b, request.c);
        ph callback = new ph(callbacks, th.c);
        f.b0.a.b(apiRequest);
        f.b0.a.b(callback);
        delegate.a(idToken, new pf(delegate, apiRequest, callback));
    }

    @Override
    public final void a(fe request, ai callbacks) {
        f.b0.a.b(request);
        f.b0.a.c(request.b);
        f.b0.a.b(request.a_19);
        f.b0.a.b(callbacks);
        eg delegate = this.a_19;
        String idToken = request.b;
        h.k.c.m.x profileChange = request.a_19;
        ph callback = new ph(callbacks, th.c);
        f.b0.a.c(idToken);
        f.b0.a.b(profileChange);
        f.b0.a.b(callback);
        delegate.a(idToken, new zf(delegate, profileChange, callback));
    }

    /**
     * The yc, be and hc overloads have this same shape and differ only in the continuation type
     * passed to delegate.a: tf, hf or vf.
     */
    @Override
    public final void a(yc request, ai callbacks) {
        f.b0.a.b(request);
        f.b0.a.c(request.a_19);
        f.b0.a.b(callbacks);
        eg delegate = this.a_19;
        String idToken = request.a_19;
        ph callback = new ph(callbacks, th.c);
        f.b0.a.c(idToken);
        f.b0.a.b(callback);
        delegate.a(idToken, new tf(delegate, callback));
    }

    @Override
    public final void a(cd request, ai callbacks) {
        f.b0.a.b(request);
        f.b0.a.c(request.a_19);
        f.b0.a.b(callbacks);
        eg delegate = this.a_19;
        String idToken = request.a_19;
        h.k.c.m.a settings = request.b;
        String tenantId = request.c;
        ph callback = new ph(callbacks, th.c);
        f.b0.a.c(idToken);
        f.b0.a.b(callback);
        // settings.p is read before settings passes f.b0.a.b, so a null settings fails on that
        // dereference with a NullPointerException; tenantId in request.c is stored in field i
        // unchecked.
        hk apiRequest = new hk(settings.p);
        f.b0.a.c(idToken);
        apiRequest.b = idToken;
        f.b0.a.b(settings);
        apiRequest.e = settings;
        apiRequest.i = tenantId;
        delegate.a_19.a(apiRequest, new we(callback));
    }

    /**
     * request.b, not request.a_19, is passed to delegate.a, while request.a_19 is carried by jf;
     * swapping them changes which value takes that step.
     */
    @Override
    public final void a(de_2 request, ai callbacks) {
        f.b0.a.b(request);
        f.b0.a.c(request.a_19);
        f.b0.a.c(request.b);
        f.b0.a.b(callbacks);
        eg delegate = this.a_19;
        String idToken = request.a_19;
        String nonce = request.b;
        ph callback = new ph(callbacks, th.c);
        f.b0.a.c(idToken);
        f.b0.a.c(nonce);
        f.b0.a.b(callback);
        delegate.a(nonce, new jf(delegate, idToken, callback));
    }

    @Override
    public final void a(be request, ai callbacks) {
        f.b0.a.b(request);
        f.b0.a.c(request.a_19);
        f.b0.a.b(callbacks);
        eg delegate = this.a_19;
        String idToken = request.a_19;
        ph callback = new ph(callbacks, th.c);
        f.b0.a.c(idToken);
        f.b0.a.b(callback);
        delegate.a(idToken, new hf(delegate, callback));
    }

    @Override
    public final void a(bc request, ai callbacks) {
        f.b0.a.b(request);
        f.b0.a.c(request.a_19);
        f.b0.a.b(callbacks);
        eg delegate = this.a_19;
        String idToken = request.a_19;
        ph callback = new ph(callbacks, th.c);
        f.b0.a.c(idToken);
        f.b0.a.b(callback);
        // A uk with null in its second slot, the type the dc overload fills with two strings.
        uk apiRequest = new uk(idToken, null, request.b);
        delegate.a_19.a(apiRequest, new xe(callback));
    }

    @Override
    public final void a(uc request, ai callbacks) {
        f.b0.a.b(request);
        f.b0.a.c(request.a_19);
        f.b0.a.b(request.b);
        f.b0.a.b(callbacks);
        eg delegate = this.a_19;
        String tenantId = request.a_19;
        kl user = request.b;
        ph callback = new ph(callbacks, th.c);
        f.b0.a.c(tenantId);
        f.b0.a.b(user);
        f.b0.a.b(callback);
        // request.a_19 goes to delegate.a and the kl rides in gf.
        delegate.a(tenantId, new gf(delegate, user, callback));
    }

    @Override
    public final void a(pd request, ai callbacks) {
        f.b0.a.b(request);
        f.b0.a.c(request.a_19);
        f.b0.a.c(request.b);
        f.b0.a.b(callbacks);
        eg delegate = this.a_19;
        String email = request.a_19;
        String password = request.b;
        ph callback = new ph(callbacks, th.c);
        f.b0.a.c(email);
        f.b0.a.c(password);
        f.b0.a.b(callback);
        ql apiRequest = new ql(email, password, request.c);
        pe responseCallback = new pe(delegate, callback);
        oi client = (oi) delegate.a_19;
        f.b0.a.b(apiRequest);
        f.b0.a.b(responseCallback);
        // Uses the xh in client.a_19, as the qc, nd and ed overloads do, while mc, xd and vd use
        // client.b; the path is built by xh.a with client.f_4 and the response is read as rl.
        xh endpoint = client.a_19;
        h.k.a.c.f.r.f_2.a(endpoint.a("/verifyPassword", client.f_4), apiRequest, responseCallback, rl.class, endpoint.b);
    }

    @Override
    public final void a(td request, ai callbacks) {
        f.b0.a.b(callbacks);
        f.b0.a.b(request);
        h.k.c.m.q_2 user = request.a_19;
        f.b0.a.b(user);
        eg delegate = this.a_19;
        // Same q_2-to-sl conversion as the wc overload, but sent straight through delegate.a_19.a
        // with a null first argument and no token step.
        sl userInfo = h.k.a.c.f.r.f_2.a(user);
        ph callback = new ph(callbacks, th.c);
        f.b0.a.b(userInfo);
        f.b0.a.b(callback);
        delegate.a_19.a(null, userInfo, new bf(delegate, callback));
    }

    @Override
    public final void a(vb request, ai callbacks) {
        f.b0.a.b(request);
        f.b0.a.c(request.a_19);
        f.b0.a.b(callbacks);
        eg delegate = this.a_19;
        String token = request.a_19;
        ph callback = new ph(callbacks, th.c);
        f.b0.a.c(token);
        f.b0.a.b(callback);
        // An empty al gets the token in field e and request.b in field p; request.b is not checked
        // before use.
        al apiRequest = new al();
        f.b0.a.c(token);
        apiRequest.e = token;
        apiRequest.p = request.b;
        delegate.a_19.a(apiRequest, new cg(callback));
    }

    @Override
    public final void a(zb request, ai callbacks) {
        f.b0.a.b(request);
        f.b0.a.c(request.a_19);
        f.b0.a.c(request.b);
        f.b0.a.b(callbacks);
        eg delegate = this.a_19;
        String token = request.a_19;
        String password = request.b;
        ph callback = new ph(callbacks, th.c);
        f.b0.a.c(token);
        f.b0.a.c(password);
        f.b0.a.b(callback);
        // request.b rides in bg while request.a_19 goes to delegate.a; the xb overload below does
        // the same with ag.
        delegate.a(token, new bg(delegate, password, callback));
    }

    @Override
    public final void a(xb request, ai callbacks) {
        f.b0.a.b(request);
        f.b0.a.c(request.a_19);
        f.b0.a.c(request.b);
        f.b0.a.b(callbacks);
        eg delegate = this.a_19;
        String token = request.a_19;
        String tenantId = request.b;
        ph callback = new ph(callbacks, th.c);
        f.b0.a.c(token);
        f.b0.a.c(tenantId);
        f.b0.a.b(callback);
        delegate.a(token, new ag(delegate, tenantId, callback));
    }

    @Override
    public final void a(rd request, ai callbacks) {
        f.b0.a.b(request);
        f.b0.a.b(request.a_19);
        f.b0.a.b(callbacks);
        eg delegate = this.a_19;
        h.k.c.m.f_2 credential = request.a_19;
        ph callback = new ph(callbacks, th.c);
        f.b0.a.b(credential);
        f.b0.a.b(callback);
        // credential.e picks the path: when true, credential.d first goes through delegate.a and
        // qe carries the credential; otherwise an sj wrapping the credential and null goes,
        // together with the callback, to the delegate.a overload that takes a request object.
        if (credential.e) {
            delegate.a(credential.d, new qe(delegate, credential, callback));
        } else {
            delegate.a(new sj(credential, null), callback);
        }
    }

    @Override
    public final void a(id request, ai callbacks) {
        f.b0.a.b(request);
        f.b0.a.b(callbacks);
        eg delegate = this.a_19;
        String tenantId = request.a_19;
        ph callback = new ph(callbacks, th.c);
        f.b0.a.b(callback);
        // request.a_19 is not passed through f.b0.a.c here, and the one-argument cl is used,
        // unlike the three-argument form in the fc overload.
        cl apiRequest = new cl(tenantId);
        delegate.a_19.a(apiRequest, new yf(delegate, callback));
    }

    @Override
    public final void a(mc request, ai callbacks) {
        f.b0.a.b(request);
        f.b0.a.b(callbacks);
        eg delegate = this.a_19;
        h.k.c.m.q_2 credential = request.a_19;
        f.b0.a.c(credential.b);
        f.b0.a.c(credential.a_19);
        wj apiRequest = new wj(request.b, credential.a_19, credential.b);
        ph callback = new ph(callbacks, th.c);
        f.b0.a.b(apiRequest);
        f.b0.a.b(callback);
        qf responseCallback = new qf(delegate, callback);
        oi client = (oi) delegate.a_19;
        f.b0.a.b(apiRequest);
        f.b0.a.b(responseCallback);
        xh endpoint = client.b;
        // Posted to "/mfaSignIn:finalize" on client.b and read as xj; qf carries the delegate so
        // the response can be taken further.
        h.k.a.c.f.r.f_2.a(endpoint.a("/mfaSignIn:finalize", client.f_4), apiRequest, responseCallback, xj.class, endpoint.b);
    }

    /**
     * callbacks is only wrapped here, never passed to f.b0.a.b itself; the oj goes to
     * "/createAuthUri" and is read as pj.
     */
    @Override
    public final void a(qc request, ai callbacks) {
        f.b0.a.b(request);
        f.b0.a.c(request.a_19);
        eg delegate = this.a_19;
        String identifier = request.a_19;
        ph callback = new ph(callbacks, th.c);
        f.b0.a.c(identifier);
        f.b0.a.b(callback);
        oj apiRequest = new oj(identifier, request.b);
        ve responseCallback = new ve(callback);
        oi client = (oi) delegate.a_19;
        f.b0.a.b(apiRequest);
        f.b0.a.b(responseCallback);
        xh endpoint = client.a_19;
        h.k.a.c.f.r.f_2.a(endpoint.a("/createAuthUri", client.f_4), apiRequest, responseCallback, pj.class, endpoint.b);
    }

    @Override
    public final void a(nd request, ai callbacks) {
        f.b0.a.b(request);
        f.b0.a.c(request.a_19);
        f.b0.a.b(callbacks);
        // The nl is built from request.a_19 and request.b before the delegate is read, then posted
        // to "/verifyCustomToken" and read as ol.
        nl apiRequest = new nl(request.a_19, request.b);
        eg delegate = this.a_19;
        ph callback = new ph(callbacks, th.c);
        f.b0.a.b(apiRequest);
        f.b0.a.b(callback);
        nf responseCallback = new nf(delegate, callback);
        oi client = (oi) delegate.a_19;
        f.b0.a.b(apiRequest);
        f.b0.a.b(responseCallback);
        xh endpoint = client.a_19;
        h.k.a.c.f.r.f_2.a(endpoint.a("/verifyCustomToken", client.f_4), apiRequest, responseCallback, ol.class, endpoint.b);
    }

    @Override
    public final void a(ed request, ai callbacks) {
        f.b0.a.b(callbacks);
        f.b0.a.b(request);
        xk apiRequest = request.a_19;
        f.b0.a.b(apiRequest);
        String encodedPhoneNumber = apiRequest.a_19;
        ph callback = new ph(callbacks, th.c);
        // A recent request for the same number is answered from the throttler unless a resend is forced.
        if (this.b.b(encodedPhoneNumber)) {
            if (!apiRequest.c) {
                this.b.a(callback, encodedPhoneNumber);
                return;
            }
            // With a forced resend, b.a(number) runs and execution falls through to send a new
            // request.
            this.b.a(encodedPhoneNumber);
        }
        long timeout = apiRequest.b;
        boolean autoRetrievalEnabled = apiRequest.k;
        // With timeout 60 and auto retrieval on, the request's p field gets an mj built from
        // b.a(); with timeout 0 a warning is logged and p keeps whatever the request already held.
        if (a(timeout, autoRetrievalEnabled)) {
            apiRequest.p = new mj(this.b.a());
        }
        // b is given the number, callback, timeout and flag before the post, and the gj handed to
        // the response wrapper carries the same b and number.
        this.b.a(encodedPhoneNumber, callback, timeout, autoRetrievalEnabled);
        eg delegate = this.a_19;
        gj throttledCallback = new gj(this.b, callback, encodedPhoneNumber);
        f.b0.a.c(apiRequest.a_19);
        f.b0.a.b(throttledCallback);
        af responseCallback = new af(throttledCallback);
        oi client = (oi) delegate.a_19;
        f.b0.a.b(apiRequest);
        f.b0.a.b(responseCallback);
        // Only a non-empty request.d is copied into client.a().e; a null or empty one leaves e
        // untouched.
        if (!TextUtils.isEmpty(apiRequest.d)) {
            client.a().e = apiRequest.d;
        }
        xh endpoint = client.a_19;
        h.k.a.c.f.r.f_2.a(endpoint.a("/sendVerificationCode", client.f_4), apiRequest, responseCallback, zk.class, endpoint.b);
    }

    @Override
    public final void a(zd request, ai callbacks) {
        f.b0.a.b(request);
        f.b0.a.b(callbacks);
        eg delegate = this.a_19;
        String token = request.a_19;
        String phoneNumber = request.b;
        ph callback = new ph(callbacks, th.c);
        f.b0.a.c(token);
        f.b0.a.c(phoneNumber);
        f.b0.a.b(callback);
        delegate.a(token, new lf(delegate, phoneNumber, callback));
    }

    @Override
    public final void a(xd request, ai callbacks) {
        f.b0.a.b(request);
        f.b0.a.b(callbacks);
        // The key here is the t_2's d field, read from request.a_19 before any check on it;
        // request.e forces a resend, request.d is the timeout and request.p enables auto
        // retrieval.
        String phoneNumberInfo = request.a_19.d;
        ph callback = new ph(callbacks, th.c);
        if (this.b.b(phoneNumberInfo)) {
            if (!request.e) {
                this.b.a(callback, phoneNumberInfo);
                return;
            }
            this.b.a(phoneNumberInfo);
        }
        long timeout = request.d;
        boolean autoRetrievalEnabled = request.p;
        h.k.c.m.t_2 phoneInfo = request.a_19;
        f.b0.a.c(phoneInfo.d);
        gl apiRequest = new gl(request.b, phoneInfo.a_19, phoneInfo.d, request.c, request.n, request.k);
        if (a(timeout, autoRetrievalEnabled)) {
            // Here the mj goes into the gl's n field, and the request is posted to
            // "/mfaSignIn:start" on client.b and read as hl.
            apiRequest.n = new mj(this.b.a());
        }
        this.b.a(phoneNumberInfo, callback, timeout, autoRetrievalEnabled);
        eg delegate = this.a_19;
        gj throttledCallback = new gj(this.b, callback, phoneNumberInfo);
        f.b0.a.b(apiRequest);
        f.b0.a.b(throttledCallback);
        rf responseCallback = new rf(throttledCallback);
        oi client = (oi) delegate.a_19;
        f.b0.a.b(apiRequest);
        f.b0.a.b(responseCallback);
        if (!TextUtils.isEmpty(apiRequest.d)) {
            client.a().e = apiRequest.d;
        }
        xh endpoint = client.b;
        h.k.a.c.f.r.f_2.a(endpoint.a("/mfaSignIn:start", client.f_4), apiRequest, responseCallback, hl.class, endpoint.b);
    }

    @Override
    public final void a(vd request, ai callbacks) {
        f.b0.a.b(request);
        f.b0.a.b(callbacks);
        // The key is request.b, which is also checked and passed into the el; the mj goes into
        // field k, and the post goes to "/mfaEnrollment:start", read as fl.
        String phoneNumberInfo = request.b;
        ph callback = new ph(callbacks, th.c);
        if (this.b.b(phoneNumberInfo)) {
            if (!request.e) {
                this.b.a(callback, phoneNumberInfo);
                return;
            }
            this.b.a(phoneNumberInfo);
        }
        long timeout = request.d;
        boolean autoRetrievalEnabled = request.p;
        f.b0.a.c(request.b);
        el apiRequest = new el(request.a_19, request.b, request.c, request.n, request.k);
        if (a(timeout, autoRetrievalEnabled)) {
            apiRequest.k = new mj(this.b.a());
        }
        this.b.a(phoneNumberInfo, callback, timeout, autoRetrievalEnabled);
        eg delegate = this.a_19;
        gj throttledCallback = new gj(this.b, callback, phoneNumberInfo);
        f.b0.a.b(apiRequest);
        f.b0.a.b(throttledCallback);
        mf responseCallback = new mf(throttledCallback);
        oi client = (oi) delegate.a_19;
        f.b0.a.b(apiRequest);
        f.b0.a.b(responseCallback);
        if (!TextUtils.isEmpty(apiRequest.d)) {
            client.a().e = apiRequest.d;
        }
        xh endpoint = client.b;
        h.k.a.c.f.r.f_2.a(endpoint.a("/mfaEnrollment:start", client.f_4), apiRequest, responseCallback, fl.class, endpoint.b);
    }

    @Override
    public final void a(gd request, ai callbacks) {
        f.b0.a.b(request);
        f.b0.a.b(callbacks);
        eg delegate = this.a_19;
        String version = request.a_19;
        com.google.android.gms.common.logging.Logger logger = th.c;
        f.b0.a.b(callbacks);
        f.b0.a.b(logger);
        oi client = (oi) delegate.a_19;
        pi settings = client.a();
        // d becomes true exactly when the version string is non-empty, so a null or empty one sets
        // it to false; callbacks.k() is then called directly instead of through a ph.
        settings.d = !TextUtils.isEmpty(version);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            callbacks.k();
        } catch (RemoteException e) {
            // A RemoteException from k() is logged under the shared logger's a_19 tag and not
            // rethrown.
            Log.e(logger.a_19, logger.c("RemoteException when setting FirebaseUI Version", new Object[0]), e);
        }
    }

    @Override
    public final void a(he request, ai callbacks) {
        f.b0.a.b(request);
        h.k.c.m.a settings = request.c;
        String idToken = request.a_19;
        String tenantId = request.b;
        f.b0.a.c(idToken);
        f.b0.a.c(tenantId);
        f.b0.a.b(settings);
        // Uses the three-argument hk constructor in the order settings, request.b, request.a_19
        // instead of setting fields, and shares the wf wrapper with the ad overload.
        hk apiRequest = new hk(settings, tenantId, idToken);
        eg delegate = this.a_19;
        ph callback = new ph(callbacks, th.c);
        f.b0.a.b(apiRequest);
        f.b0.a.b(callback);
        delegate.a_19.a(apiRequest, new wf(callback));
    }

    @Override
    public final void a(hc request, ai callbacks) {
        f.b0.a.b(request);
        f.b0.a.c(request.a_19);
        f.b0.a.b(callbacks);
        eg delegate = this.a_19;
        String idToken = request.a_19;
        ph callback = new ph(callbacks, th.c);
        f.b0.a.c(idToken);
        f.b0.a.b(callback);
        delegate.a(idToken, new vf(delegate, callback));
    }

    /**
     * Returns true only for a positive timeout with auto retrieval on: 30 with true gives true,
     * while 0 with true or 30 with false logs the warning and gives false; the ed, xd and vd
     * overloads attach an mj only on true.
     */
    public static boolean a(long timeout, boolean autoRetrievalEnabled) {
        if (timeout > 0L && autoRetrievalEnabled) {
            return true;
        }
        com.google.android.gms.common.logging.Logger logger = th.c;
        Log.w(logger.a_19, logger.c("App hash will not be appended to the request.", new Object[0]));
        return false;
    }
}
