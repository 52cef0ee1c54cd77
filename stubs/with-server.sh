#!/usr/bin/env bash
# Runs a command while the stub server (stubs/server/Server.java) listens on 127.0.0.1:80 and :443.
# Usage, from the project root: bash stubs/with-server.sh CMD ARGS...
# Set STUB_ECHO=1 to copy the server log (SMS codes etc.) to stderr while the command runs.
set -u
dir=target/stub
mkdir -p "$dir"
if [ ! -f "$dir/server.p12" ]; then
    if ! keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 \
        -dname "CN=app.shop.example" \
        -ext "SAN=dns:app.shop.example,dns:app.service.example,dns:api.login-service.example,dns:api.shop.example" \
        -keystore "$dir/server.p12" -storetype PKCS12 -storepass changeit >"$dir/keytool.log" 2>&1; then
        cat "$dir/keytool.log" >&2
        rm -f "$dir/server.p12"
        exit 1
    fi
fi
echo "127.0.0.1 localhost $(hostname) app.shop.example app.service.example api.login-service.example api.shop.example" >"$dir/hosts"

java stubs/server/Server.java "$dir/server.p12" stubs/server/data.txt >"$dir/server.log" 2>&1 </dev/null &
server_pid=$!
tail_pid=
cleanup() {
    [ -n "$tail_pid" ] && kill "$tail_pid" 2>/dev/null
    kill "$server_pid" 2>/dev/null && wait "$server_pid" 2>/dev/null
}
trap cleanup EXIT
trap 'exit 130' INT
trap 'exit 143' TERM

for _ in $(seq 1 120); do
    grep -q '^READY' "$dir/server.log" && break
    if ! kill -0 "$server_pid" 2>/dev/null; then
        echo "stub server died:" >&2
        cat "$dir/server.log" >&2
        exit 1
    fi
    sleep 0.5
done
if ! grep -q '^READY' "$dir/server.log"; then
    echo "stub server not ready after 60 s:" >&2
    cat "$dir/server.log" >&2
    exit 1
fi

if [ "${STUB_ECHO:-}" = 1 ]; then
    tail -n +1 -f "$dir/server.log" >&2 &
    tail_pid=$!
fi

export STUB_SERVER_PID=$server_pid
"$@"
exit $?
