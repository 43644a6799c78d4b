#!/bin/sh
# Starts the stand-in backend and sign-in server (stubs/server, see README.md there) on 127.0.0.1.
# Port: STUB_PORT (default 8089). Compiles the sources with plain javac against the Gson jar.
set -e
cd "$(dirname "$0")/../.."
G="$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar"
[ -f "$G" ] || mvn -q dependency:get -Dartifact=com.google.code.gson:gson:2.10.1
mkdir -p target/stub-server
javac -nowarn -d target/stub-server -cp "$G" stubs/server/java/stubserver/*.java
exec java -Dstub.port="${STUB_PORT:-8089}" -Dstub.data=stubs/server/data.json -cp "target/stub-server:$G" stubserver.StubServer
