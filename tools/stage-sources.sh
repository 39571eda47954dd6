#!/usr/bin/env bash
# Copies src/main/java to the staged source folder, leaving out the files listed in
# tools/not-built.txt (first-commit files not yet in the build; the list only shrinks).
#   stage-sources.sh BASEDIR STAGED_DIR
set -euo pipefail
BASE=$1; OUT=$2
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r "$BASE/src/main/java/." "$OUT/"
if [[ -f $BASE/tools/not-built.txt ]]; then
  sed -e 's/#.*//' -e '/^\s*$/d' "$BASE/tools/not-built.txt" | while read -r f; do rm -f "$OUT/$f"; done
fi
# left out for good (README): its numbers can't be pinned in aapt's table; GenLibR writes this R
rm -f "$OUT/androidx/cardview/R.java"
find "$OUT" -type d -empty -delete
