#!/usr/bin/env bash
# Called by Maven (exec plugin, phase generate-sources): copies src/main/java to STAGED, less the
# first-commit files that are still left out of the build (tools/left-out.txt, one path or glob a
# line, relative to src/main/java; '#' starts a comment). Both kotlinc and javac compile STAGED.
# usage: stage-sources.sh BASEDIR STAGED
set -euo pipefail
BASE=$1 OUT=$2
rm -rf "$OUT"; mkdir -p "$OUT"
cp -a "$BASE/src/main/java/." "$OUT/"
cd "$OUT"
sed 's/#.*//' "$BASE/tools/left-out.txt" | while read -r p; do
  [ -n "$p" ] || continue
  # shellcheck disable=SC2086
  rm -rf -- $p
done
