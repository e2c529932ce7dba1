/* Stand-in for the native IM transport of com.solvotix.echat.messageutil.NetProxy: TCP, each message a 4-byte big-endian length + UTF-8 JSON. */
#include <jni.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>
#include <stdio.h>
#include <unistd.h>
#include <errno.h>
#include <netdb.h>
#include <sys/socket.h>
#include <sys/time.h>
#include <netinet/in.h>
#include <netinet/tcp.h>

/* getNetState values, as NetProxyClient reads them */
enum { ST_NOT_INIT = -1, ST_OFFLINE = 1, ST_WAIT_TO_CONNECT = 2, ST_CONNECTING = 3, ST_ONLINE = 4 };

#define MAX_FRAME (16 * 1024 * 1024)

/* the two messages the client waits for: the opening ACK (0/0) and the net-closed ANK (error 4) */
static const char MSG_CONNECTED[] = "{\"head\":{\"name\":\"CNetMsgAck\",\"sn\":0,\"SerailNumber\":0},\"body\":{\"wMainCmdID\":0,\"wSubCmdID\":0}}";
static const char MSG_CLOSED[] = "{\"head\":{\"name\":\"CNetMsgAnk\",\"sn\":0,\"SerailNumber\":0},\"body\":{\"wMainCmdID\":0,\"wSubCmdID\":0,\"m_dwExp\":0,\"m_dwErrCode\":4}}";

typedef struct msg { struct msg *next; int len; char *data; } msg;

typedef struct proxy {
    int refs;                 /* the Java object's reference + one per connection thread */
    pthread_mutex_t mu;       /* state, gen, fd, queue */
    pthread_mutex_t send_mu;  /* held while writing, and by a connection thread while it closes its socket */
    int state;
    int gen;                  /* bumped by every ResetSocket and by destroy: older threads go quiet */
    int fd;                   /* socket of the current connection, -1 if none */
    int log_level;
    msg *head, *tail;
} proxy;

typedef struct conn { proxy *p; int gen; char *host; int port; } conn;

static void unref(proxy *p) {
    if (__atomic_sub_fetch(&p->refs, 1, __ATOMIC_ACQ_REL) != 0) return;
    for (msg *m = p->head; m;) { msg *n = m->next; free(m->data); free(m); m = n; }
    pthread_mutex_destroy(&p->mu);
    pthread_mutex_destroy(&p->send_mu);
    free(p);
}

/* caller holds p->mu */
static void enqueue(proxy *p, const char *data, int len) {
    msg *m = malloc(sizeof(msg));
    m->next = NULL; m->len = len; m->data = malloc(len > 0 ? len : 1);
    memcpy(m->data, data, len);
    if (p->tail) p->tail->next = m; else p->head = m;
    p->tail = m;
}

static int read_full(int fd, char *buf, int len) {
    int got = 0;
    while (got < len) {
        ssize_t r = recv(fd, buf + got, len - got, 0);
        if (r < 0 && errno == EINTR) continue;
        if (r <= 0) return -1;
        got += r;
    }
    return 0;
}

static int open_socket(const char *host, int port) {
    char service[16];
    struct addrinfo hints, *res, *ai;
    int fd = -1;
    snprintf(service, sizeof service, "%d", port);
    memset(&hints, 0, sizeof hints);
    hints.ai_family = AF_UNSPEC;
    hints.ai_socktype = SOCK_STREAM;
    if (getaddrinfo(host, service, &hints, &res) != 0) return -1;
    for (ai = res; ai; ai = ai->ai_next) {
        fd = socket(ai->ai_family, ai->ai_socktype, ai->ai_protocol);
        if (fd < 0) continue;
        struct timeval tv = { 6, 0 };  /* bounds the connect, as the client's own timeout does */
        setsockopt(fd, SOL_SOCKET, SO_SNDTIMEO, &tv, sizeof tv);
        int one = 1;
        setsockopt(fd, IPPROTO_TCP, TCP_NODELAY, &one, sizeof one);
        if (connect(fd, ai->ai_addr, ai->ai_addrlen) == 0) break;
        close(fd);
        fd = -1;
    }
    freeaddrinfo(res);
    return fd;
}

static void *conn_main(void *arg) {
    conn *c = arg;
    proxy *p = c->p;
    int fd = open_socket(c->host, c->port);

    pthread_mutex_lock(&p->mu);
    int current = c->gen == p->gen;
    if (current && fd >= 0) {
        p->fd = fd;
        p->state = ST_ONLINE;
        enqueue(p, MSG_CONNECTED, sizeof MSG_CONNECTED - 1);
    }
    pthread_mutex_unlock(&p->mu);

    if (current && fd >= 0) {
        for (;;) {
            unsigned char hdr[4];
            if (read_full(fd, (char *)hdr, 4) < 0) break;
            int len = (hdr[0] << 24) | (hdr[1] << 16) | (hdr[2] << 8) | hdr[3];
            if (len < 0 || len > MAX_FRAME) break;
            char *buf = malloc(len > 0 ? len : 1);
            if (read_full(fd, buf, len) < 0) { free(buf); break; }
            pthread_mutex_lock(&p->mu);
            if (c->gen == p->gen && len > 0) enqueue(p, buf, len);
            pthread_mutex_unlock(&p->mu);
            free(buf);
        }
    }

    /* connection over (or never made): tell the client if this is still the current one */
    pthread_mutex_lock(&p->send_mu);
    pthread_mutex_lock(&p->mu);
    if (c->gen == p->gen) {
        p->fd = -1;
        p->state = ST_OFFLINE;
        enqueue(p, MSG_CLOSED, sizeof MSG_CLOSED - 1);
    }
    pthread_mutex_unlock(&p->mu);
    if (fd >= 0) close(fd);
    pthread_mutex_unlock(&p->send_mu);

    free(c->host);
    free(c);
    unref(p);
    return NULL;
}

static jfieldID handle_field(JNIEnv *env, jobject self) {
    jclass cls = (*env)->GetObjectClass(env, self);
    return (*env)->GetFieldID(env, cls, "mNativeNetproxy", "J");
}

static proxy *get_proxy(JNIEnv *env, jobject self) {
    return (proxy *)(intptr_t)(*env)->GetLongField(env, self, handle_field(env, self));
}

/* caller holds p->mu: ends the current connection without a closed notice */
static void drop_connection(proxy *p) {
    p->gen++;
    if (p->fd >= 0) shutdown(p->fd, SHUT_RDWR);
    p->fd = -1;
}

JNIEXPORT void JNICALL Java_com_solvotix_echat_messageutil_NetProxy_destroyNetProxy(JNIEnv *env, jobject self) {
    proxy *p = get_proxy(env, self);
    if (!p) return;
    (*env)->SetLongField(env, self, handle_field(env, self), 0);
    pthread_mutex_lock(&p->mu);
    drop_connection(p);
    p->state = ST_NOT_INIT;
    pthread_mutex_unlock(&p->mu);
    unref(p);
}

JNIEXPORT jboolean JNICALL Java_com_solvotix_echat_messageutil_NetProxy_initNetProxy(JNIEnv *env, jobject self) {
    Java_com_solvotix_echat_messageutil_NetProxy_destroyNetProxy(env, self);
    proxy *p = calloc(1, sizeof(proxy));
    if (!p) return JNI_FALSE;
    p->refs = 1;
    p->fd = -1;
    p->state = ST_OFFLINE;
    pthread_mutex_init(&p->mu, NULL);
    pthread_mutex_init(&p->send_mu, NULL);
    (*env)->SetLongField(env, self, handle_field(env, self), (jlong)(intptr_t)p);
    return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_com_solvotix_echat_messageutil_NetProxy_StartNet(JNIEnv *env, jobject self) {
    proxy *p = get_proxy(env, self);
    if (!p) return;
    pthread_mutex_lock(&p->mu);
    if (p->state == ST_OFFLINE) p->state = ST_WAIT_TO_CONNECT;
    pthread_mutex_unlock(&p->mu);
}

JNIEXPORT void JNICALL Java_com_solvotix_echat_messageutil_NetProxy_SetSDKLogLev(JNIEnv *env, jobject self, jint level) {
    proxy *p = get_proxy(env, self);
    if (p) p->log_level = level;
}

JNIEXPORT jint JNICALL Java_com_solvotix_echat_messageutil_NetProxy_getNetState(JNIEnv *env, jobject self) {
    proxy *p = get_proxy(env, self);
    if (!p) return ST_NOT_INIT;
    pthread_mutex_lock(&p->mu);
    int s = p->state;
    pthread_mutex_unlock(&p->mu);
    return s;
}

JNIEXPORT void JNICALL Java_com_solvotix_echat_messageutil_NetProxy_ResetSocket(JNIEnv *env, jobject self, jstring ip, jint port) {
    proxy *p = get_proxy(env, self);
    if (!p || !ip) return;
    const char *host = (*env)->GetStringUTFChars(env, ip, NULL);
    conn *c = malloc(sizeof(conn));
    c->p = p;
    c->host = strdup(host);
    c->port = port;
    (*env)->ReleaseStringUTFChars(env, ip, host);

    pthread_mutex_lock(&p->mu);
    drop_connection(p);
    c->gen = p->gen;
    p->state = ST_CONNECTING;
    pthread_mutex_unlock(&p->mu);

    __atomic_add_fetch(&p->refs, 1, __ATOMIC_ACQ_REL);
    pthread_t t;
    pthread_attr_t attr;
    pthread_attr_init(&attr);
    pthread_attr_setdetachstate(&attr, PTHREAD_CREATE_DETACHED);
    if (pthread_create(&t, &attr, conn_main, c) != 0) {
        pthread_mutex_lock(&p->mu);
        if (c->gen == p->gen) { p->state = ST_OFFLINE; enqueue(p, MSG_CLOSED, sizeof MSG_CLOSED - 1); }
        pthread_mutex_unlock(&p->mu);
        free(c->host);
        free(c);
        unref(p);
    }
    pthread_attr_destroy(&attr);
}

JNIEXPORT jint JNICALL Java_com_solvotix_echat_messageutil_NetProxy_SendNetMsg(JNIEnv *env, jobject self, jbyteArray buf) {
    proxy *p = get_proxy(env, self);
    if (!p || !buf) return -1;
    jsize len = (*env)->GetArrayLength(env, buf);
    char *frame = malloc(len + 4);
    frame[0] = (char)(len >> 24); frame[1] = (char)(len >> 16); frame[2] = (char)(len >> 8); frame[3] = (char)len;
    (*env)->GetByteArrayRegion(env, buf, 0, len, (jbyte *)frame + 4);

    int rc = -1;
    pthread_mutex_lock(&p->send_mu);
    pthread_mutex_lock(&p->mu);
    int fd = p->state == ST_ONLINE ? p->fd : -1;
    pthread_mutex_unlock(&p->mu);
    if (fd >= 0) {
        int sent = 0;
        while (sent < len + 4) {
            ssize_t w = send(fd, frame + sent, len + 4 - sent, MSG_NOSIGNAL);
            if (w < 0 && errno == EINTR) continue;
            if (w <= 0) break;
            sent += w;
        }
        if (sent == len + 4) rc = 0;
    }
    pthread_mutex_unlock(&p->send_mu);
    free(frame);
    return rc;
}

JNIEXPORT jbyteArray JNICALL Java_com_solvotix_echat_messageutil_NetProxy_PopNetMsgAsJson(JNIEnv *env, jobject self) {
    proxy *p = get_proxy(env, self);
    if (!p) return NULL;
    pthread_mutex_lock(&p->mu);
    msg *m = p->head;
    if (m) { p->head = m->next; if (!p->head) p->tail = NULL; }
    pthread_mutex_unlock(&p->mu);
    if (!m) return NULL;
    jbyteArray out = (*env)->NewByteArray(env, m->len);
    if (out) (*env)->SetByteArrayRegion(env, out, 0, m->len, (const jbyte *)m->data);
    free(m->data);
    free(m);
    return out;
}
