#!/usr/bin/env bash
# Puts each AAR's classes on the class path and runs aapt over the app's res and the AARs' res,
# making R (all packages) and the resource apk that Robolectric reads. Arg: the target folder.
set -euo pipefail
T=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
X=$T/aars/x
rm -rf "$X"; mkdir -p "$X" "$T/classes" "$T/test-classes" "$T/aapt" "$T/generated-sources/r"
res=() pkgs=()
unpack() { # aar, into
    local d=$X/$(echo "${1#$T/aars/}" | tr / _)
    mkdir -p "$d"; unzip -qo "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
    echo "$d"
}
while IFS= read -r a; do
    d=$(unpack "$a" "$T/classes")
    [ -d "$d/res" ] && res+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done < <(find "$T/aars/main" -name '*.aar' | sort)
# test-only AARs (androidx.test:monitor for Robolectric)
main_list=$(cd "$T/aars/main" && find . -name '*.aar')
while IFS= read -r a; do
    rel=./${a#$T/aars/test/}
    grep -qxF "$rel" <<<"$main_list" || unpack "$a" "$T/test-classes" >/dev/null
done < <(find "$T/aars/test" -name '*.aar' | sort)

app_res=(-S "$ROOT/src/main/res")
[ -d "$ROOT/stubs/res" ] && app_res+=(-S "$ROOT/stubs/res")
assets=()
[ -d "$ROOT/src/main/assets" ] && assets=(-A "$ROOT/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    "${app_res[@]}" "${res[@]}" "${assets[@]}" \
    -J "$T/generated-sources/r" --extra-packages "$extra" \
    -F "$T/aapt/resources.ap_"
rm -f "$T/generated-sources/r/com/rj/sdhs/Manifest.java"   # the committed Manifest.java stands
