#!/bin/bash
# Starts the app under Robolectric, as Android would, and performs the given steps; after each step
# it prints the texts on screen and saves a PNG under target/screens/.
#   ./start.sh [--activity NAME] [--link URI] [--action ACTION] [--extra KEY=VALUE]... [--media DIR]
#              [--pref KEY=VALUE]... [--grant PERMISSION]... [STEP]...
# (--pref K=5L stores a long.)
# Steps: click:TEXT  type:TEXT  back  wait:MILLIS  grant  deny  deny-forever  allow:PERMISSION
#        result:ok|cancel  pref:KEY=VALUE  restart
# The build directory is target/, or $BUILD_DIR; the PNGs and the app's data go under it.
set -e
cd "$(dirname "$0")"
BUILD_DIR=${BUILD_DIR:-$PWD/target}
args=() steps=() extras=() prefs=() grants=()
while [ $# -gt 0 ]; do
  case "$1" in
    --activity) args+=("-Dstart.activity=$2"); shift 2 ;;
    --link) args+=("-Dstart.link=$2"); shift 2 ;;
    --action) args+=("-Dstart.action=$2"); shift 2 ;;
    --extra) extras+=("$2"); shift 2 ;;
    --media) args+=("-Dstart.media=$(cd "$2" && pwd)"); shift 2 ;;
    --pref) prefs+=("$2"); shift 2 ;;
    --grant) grants+=("$2"); shift 2 ;;
    *) steps+=("$1"); shift ;;
  esac
done
join() { local IFS="$1"; shift; echo "$*"; }
exec mvn -B -q -o test "-DbuildDir=$BUILD_DIR" "-Dstart.out=$BUILD_DIR" -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false \
  -Dsurefire.useFile=false "${args[@]}" "-Dstart.extras=$(join , "${extras[@]}")" \
  "-Dstart.prefs=$(join , "${prefs[@]}")" "-Dstart.grant=$(join , "${grants[@]}")" \
  "-Dstart.steps=$(join '|' "${steps[@]}")"
