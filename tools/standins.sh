#!/usr/bin/env bash
# The stand-in servers (stubs/server, README): one JVM process serving HTTPS on port 443 at loopback
# addresses, reached by the code's own host names through the run's hosts file and trust store.
#   standins.sh prepare [TARGET]   certificate (keytool), trust store and hosts file, once (run by the build)
#   standins.sh start | stop       runs the compiled server (mvn test-compile first) in the background
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=${2:-$base/target}
dir=$target/standins
pass=standin

# Every host the code names, each at its own loopback address (a server may bind each one on 443).
# The second octet follows the checkout's path, so two checkouts on one machine don't share servers.
net=127.$(( $(printf '%s' "$base" | cksum | cut -d' ' -f1) % 200 + 20 )).0
hosts="$net.2 service.example
$net.3 horoscope.example
$net.4 app-test.vendor.example
$net.5 connect.vendor.example
$net.6 chat-test.vendor.example
$net.7 chat.vendor.example
$net.8 analytics.vendor.example
$net.9 logs.example
$net.10 app.example
$net.11 counselling.example
$net.12 conference.vendor.example"

prepare() {
  mkdir -p "$dir"
  if [ ! -f "$dir/truststore.p12" ]; then
    rm -f "$dir/server.p12" "$dir/server.cer"
    keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -storetype PKCS12 \
      -keystore "$dir/server.p12" -storepass $pass -keypass $pass -dname "CN=service.example" \
      -ext "SAN=dns:service.example,dns:horoscope.example,dns:*.vendor.example,dns:logs.example,dns:app.example,dns:counselling.example" 2>/dev/null
    keytool -exportcert -rfc -alias standin -keystore "$dir/server.p12" -storepass $pass -file "$dir/server.cer" 2>/dev/null
    keytool -importcert -noprompt -alias standin -file "$dir/server.cer" -storetype PKCS12 \
      -keystore "$dir/truststore.p12" -storepass $pass 2>/dev/null
  fi
  # with jdk.net.hosts.file set, the file answers every name lookup, localhost and this machine too
  printf '127.0.0.1 localhost %s\n%s\n' "$(hostname)" "$hosts" > "$dir/hosts"
}

case ${1:-} in
  prepare) prepare ;;
  start)
    prepare
    if [ -f "$dir/pid" ] && kill -0 "$(cat "$dir/pid")" 2>/dev/null; then echo "stand-ins already up"; exit 0; fi
    [ -f "$target/test-classes/standin/server/StandIns.class" ] || { echo "build first: mvn -B -q test-compile" >&2; exit 1; }
    java -cp "$target/test-classes:$(cat "$dir/classpath")" -Djdk.net.hosts.file="$dir/hosts" \
      standin.server.StandIns "$dir" "$base/stubs/server/seed.json" > "$dir/server.log" 2>&1 < /dev/null &
    echo $! > "$dir/pid"
    for _ in $(seq 100); do grep -q '^ready' "$dir/server.log" && { echo "stand-ins up (pid $(cat "$dir/pid"))"; exit 0; }; sleep 0.2; done
    echo "stand-ins did not start: see $dir/server.log" >&2; exit 1 ;;
  stop)
    [ -f "$dir/pid" ] && kill "$(cat "$dir/pid")" 2>/dev/null || true
    rm -f "$dir/pid" ;;
  *) echo "usage: $0 prepare|start|stop [TARGET]" >&2; exit 2 ;;
esac
