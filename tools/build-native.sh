#!/usr/bin/env bash
# Builds the device stand-ins (run by the pom in generate-sources): every stubs/native/<name>.c
# becomes <build dir>/native/lib<name>.so, the folder surefire passes as -Djava.library.path.
set -euo pipefail
BASE=${1:?basedir}
OUT=${2:?build dir}
if [ -z "${JAVA_HOME:-}" ]; then
  JAVA_HOME=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
fi
command -v gcc >/dev/null || { echo "gcc not found: apt-get install gcc" >&2; exit 1; }

mkdir -p "$OUT/native"
for src in "$BASE"/stubs/native/*.c; do
  name=$(basename "$src" .c)
  gcc -shared -fPIC -O2 -Wall -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
    -o "$OUT/native/lib$name.so" "$src" -lpthread -lm
done
echo "build-native: $(ls "$OUT/native" | tr '\n' ' ')in $OUT/native"
