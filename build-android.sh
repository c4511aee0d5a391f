#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources, from ${basedir}).
# Input: the AARs that maven-dependency-plugin copied to target/aar/{compile,test}/*.aar.
#  1. classes.jar (and libs/*.jar) of each AAR -> target/classes (compile scope) or
#     target/test-classes (test scope), because Maven puts no AAR on a class path.
#  2. src/main/res + res/ of every compile-scope AAR -> one aapt run -> R.java for the app
#     package and for every library package that has resources (AAR classes.jar hold no R),
#     plus target/resources.ap_ (binary resources + manifest) that Robolectric loads.
set -euo pipefail
shopt -s nullglob

target=${1:-target}
framework_res=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

res_dirs=(-S src/main/res)      # app first: leftmost -S wins on conflicts
packages=()

for scope in compile test; do
  out=$target/classes
  [ "$scope" = test ] && out=$target/test-classes
  mkdir -p "$out"
  for aar in "$target/aar/$scope"/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      unzip -qo "$jar" -d "$out"
    done
    if [ "$scope" = compile ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
      res_dirs+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
done

gen=$target/generated-sources/r
rm -rf "$gen"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I "$framework_res" \
  "${res_dirs[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$gen" \
  -F "$target/resources.ap_"
