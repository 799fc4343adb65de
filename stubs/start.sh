#!/bin/bash
# STAND-IN support (not part of PIPro): starts the program with the stand-ins instead of the real web sites
# (no internet here). From the repository: builds target/pipro if missing, makes target/stubs (stubs/setup.sh),
# starts the stand-in server (stubs/StubServer.java, port 443) and the program with a hosts file and a
# trust store that lead its https:// addresses to that server; stops the server when the program ends.
# Usage: bash stubs/start.sh [java options, e.g. -Djava.util.prefs.userRoot=/tmp/prefs]
cd "$(dirname "$0")/.." || exit 1
[ -f target/pipro/pipro.jar ] || mvn -B package -DskipTests || exit 1
bash stubs/setup.sh target/stubs || exit 1

java -Dstubs.keystore=target/stubs/keystore.p12 stubs/StubServer.java stubs/sites &
SERVER=$!
trap 'kill $SERVER 2>/dev/null' EXIT
for i in $(seq 1 60); do (echo > /dev/tcp/127.0.0.1/443) 2>/dev/null && break; sleep 0.5; done

cd target/pipro && java -Djdk.net.hosts.file=../stubs/hosts -Djavax.net.ssl.trustStore=../stubs/truststore.p12 \
	-Djavax.net.ssl.trustStorePassword=changeit "$@" -jar pipro.jar
