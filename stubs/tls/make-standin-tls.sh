#!/usr/bin/env bash
# Part of the backend STAND-IN (stubs/backend: the app's API servers can't be had here).
# usage: make-standin-tls.sh [out-dir] [keytool] [ip]  (out-dir default: build/app/target/standin, ip 127.0.0.1)
# Writes, fresh each run (nothing binary is committed):
#   <out>/standin.p12     server key + self-signed cert, SAN = every backend host of the app + localhost + 127.0.0.1
#   <out>/truststore.p12  that cert alone as a trusted entry (the client's -Djavax.net.ssl.trustStore, password changeit)
#   <out>/standin.crt     the cert in PEM (for curl --cacert)
#   <out>/hosts           the -Djdk.net.hosts.file: localhost + every backend host -> ip (a loopback address)
set -eu
out=${1:-build/app/target/standin}; pw=changeit
HOSTS="api.service.example api.app-backend.example api.workhub.example file.workhub.example api.workplace.example uploads.example"
KT=${2:-keytool}; ip=${3:-127.0.0.1}
mkdir -p "$out"; rm -f "$out/standin.p12" "$out/truststore.p12" "$out/standin.crt" "$out/hosts"
san="dns:localhost,ip:127.0.0.1,ip:$ip"; for h in $HOSTS; do san="$san,dns:$h"; done
"$KT" -genkeypair -noprompt -alias standin -keyalg EC -groupname secp256r1 -validity 3650 \
      -dname "CN=stand-in backend" -ext "san=$san" \
      -keystore "$out/standin.p12" -storetype PKCS12 -storepass $pw -keypass $pw
"$KT" -exportcert -rfc -alias standin -keystore "$out/standin.p12" -storepass $pw -file "$out/standin.crt"
"$KT" -importcert -noprompt -alias standin -file "$out/standin.crt" \
      -keystore "$out/truststore.p12" -storetype PKCS12 -storepass $pw
{ echo "127.0.0.1 localhost $(hostname)"; echo "::1 localhost"; for h in $HOSTS; do echo "$ip $h"; done; } > "$out/hosts"
echo "make-standin-tls: $out/{standin.p12,truststore.p12,standin.crt,hosts}"
