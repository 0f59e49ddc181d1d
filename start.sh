#!/usr/bin/env bash
# Starts the app as README says: the chat-completions stand-in on this machine, then the app under
# Robolectric (ChatGPTApp, then the launcher activity). Steps: e.g. `bash start.sh click:btn_start`.
set -euo pipefail
cd "$(dirname "$0")"
java stubs/server/ChatCompletionsServer.java 8089 & server=$!
trap 'kill $server 2>/dev/null' EXIT
steps=$(IFS=,; echo "$*")
mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false -Dsteps="$steps" \
  -Dscreenshot="$PWD/target/screenshot.png" -DtrimStackTrace=false -Dsurefire.useFile=false
