#!/bin/bash
# The start: builds, then opens a screen under Robolectric with the server replacement running,
# prints its views and saves out/<full class name>.png.  ./start.sh [activity class] [name=value | name:int=N ...]
set -e
cd "$(dirname "$0")"
mvn -q install -DskipTests
MAVEN_OPTS="$MAVEN_OPTS -Xmx3g --add-opens java.base/java.io=ALL-UNNAMED -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote" mvn -q -pl app exec:java -Dexec.mainClass=me.www.mepai.Start \
  -Dexec.classpathScope=test -Dexec.args="$*" -Dstart.out="$PWD/out"
