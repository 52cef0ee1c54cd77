#!/bin/sh
# Starts the app under Robolectric with the replacement server of stubs/, and takes commands on
# standard input: bash start.sh [Activity [key=value ...]]
set -e
cd "$(dirname "$0")"
mvn -q -B -ntp test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test </dev/null >&2
STUB_ECHO=1 exec bash stubs/with-server.sh java -Drobolectric.usePreinstrumentedJars=false \
  --add-opens=java.base/java.io=ALL-UNNAMED \
  -Djdk.net.hosts.file=target/stub/hosts -Djavax.net.ssl.trustStore=target/stub/server.p12 \
  -Djavax.net.ssl.trustStorePassword=changeit -Dsmssdk.url=http://127.0.0.1/sms/code \
  -Dstub.log=target/stub/server.log \
  -cp "target/test-classes:target/classes:$(cat target/cp.txt)" com.branevel.sbzj.host.Host "$@"
