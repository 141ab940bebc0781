#!/usr/bin/env bash
# The start: builds, starts the API stand-in, and launches uz.gals.tvbox.Launcher under Robolectric
# (the host) on a TV box or a phone. Prints the screen reached; its screenshot goes to target/.
# Usage: ./start.sh [tv|phone]
set -euo pipefail
cd "$(dirname "$0")"
device=${1:-tv}
port=${PORT:-8089}
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/cp.txt
cp=target/test-classes:target/classes:$(cat target/cp.txt)
java -cp "$cp" stubs.server.ApiServer "$port" stubs/data &
server=$!
trap 'kill $server' EXIT
url=http://127.0.0.1:$port
java -Drobolectric.usePreinstrumentedJars=false -Dstart.device="$device" \
    -Dgals.movie.endpoint=$url/ -Dgals.channel.endpoint=$url/ \
    -Dgals.epg.url=$url/epg/xmltv.xml.gz -Dgals.uploads.url=$url/uploads/ \
    -Dfirebase.data=stubs/data/firebase.json \
    -cp "$cp" org.junit.runner.JUnitCore uz.gals.tvbox.Start
