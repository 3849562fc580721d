#!/usr/bin/env bash
# Builds the binding and the example, then sends the given text as a tag message over 127.0.0.1.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B package -DskipTests
UCX_HANDLE_ERRORS=none exec java \
    --patch-module java.base=stubs/target/classes --add-modules jdk.incubator.foreign \
    --add-reads java.base=jdk.incubator.foreign --add-exports java.base/java.lang.foreign=ALL-UNNAMED \
    -cp loader/target/classes:mirerex/target/classes:example/target/classes \
    org.mirerex.example.TagMessage "$@"
