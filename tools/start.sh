#!/usr/bin/env bash
# README's start command: builds, starts the stand-in servers, then starts the launcher activity the
# manifest names under Robolectric (StartTest), prints the home screen's texts and saves its picture
# as target/home.png.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=StartTest -Dsurefire.failIfNoSpecifiedTests=false "$@"
