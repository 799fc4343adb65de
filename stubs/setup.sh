#!/bin/bash
# STAND-IN support (not part of PIPro): makes, in DIR, what the stand-in server (stubs/StubServer.java)
# and the program need to play the web sites on this machine, only what is missing:
#   DIR/keystore.p12   self-signed certificate for all the stand-in hosts (password changeit)
#   DIR/truststore.p12 that certificate, for -Djavax.net.ssl.trustStore
#   DIR/hosts          each stand-in host -> 127.0.0.1, for -Djdk.net.hosts.file
# Usage: bash stubs/setup.sh DIR   (DIR is under target/: nothing made here is tracked)
set -e
DIR=${1:?usage: setup.sh DIR}
HOSTS="www.paginegialle.it www.vendor.example www.softvendor.example activ.vendor.example activ.softvendor.example help.vendor.example e-commerce-support.vendor.example redirections.vendor.example"
mkdir -p "$DIR"

if [ ! -f "$DIR/keystore.p12" ]; then
	SAN=$(echo $HOSTS | sed 's/\([^ ]*\)/dns:\1/g; s/ /,/g')
	keytool -genkeypair -keystore "$DIR/keystore.p12" -storetype PKCS12 -storepass changeit -alias stubs \
		-keyalg RSA -keysize 2048 -validity 3650 -dname "CN=PIPro stand-ins" -ext "SAN=$SAN"
	rm -f "$DIR/truststore.p12"
fi

if [ ! -f "$DIR/truststore.p12" ]; then
	keytool -exportcert -keystore "$DIR/keystore.p12" -storepass changeit -alias stubs -rfc -file "$DIR/stubs.pem"
	keytool -importcert -noprompt -keystore "$DIR/truststore.p12" -storetype PKCS12 -storepass changeit -alias stubs -file "$DIR/stubs.pem"
fi

if [ ! -f "$DIR/hosts" ]; then
	for h in $HOSTS; do echo "127.0.0.1 $h"; done > "$DIR/hosts"
fi
