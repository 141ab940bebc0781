#!/usr/bin/env bash
# Puts the AARs' classes on the class path and links the resources with Debian's aapt (R classes).
# Called by the pom in generate-sources: build/aars.sh TARGET_DIR
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
work=$target/aar
rm -rf "$work" && mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/aapt"

# bottom-navigation-bar still uses android.support.*: jetify that one AAR only.
bnb=$(ls "$target"/aars/main/com.ashokvarma.android.bottom-navigation-bar-*.aar)
if [ ! -f "$target/jetified.aar" ] || [ "$bnb" -nt "$target/jetified.aar" ]; then
    mvn -B -q -f "$root/build/jetifier/pom.xml" dependency:build-classpath -Dmdep.outputFile="$target/jetifier.cp"
    java -cp "$(cat "$target/jetifier.cp")" "$root/build/Jetify.java" "$bnb" "$target/jetified.aar"
fi

unpack() { # aar, class output dir
    local dir=$work/$(basename "$1" .aar)
    mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'; done
    return 0
}

res=() packages=()
for aar in "$target"/aars/main/*.aar; do
    case $aar in *bottom-navigation-bar*) aar=$target/jetified.aar ;; esac
    unpack "$aar" "$target/classes"
    dir=$work/$(basename "$aar" .aar)
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
for aar in "$target"/aars/test/*.aar; do
    [ -f "$target/aars/main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done

extra=$(printf '%s\n' uz.gals.mobile "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" \
    -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" \
    -F "$target/aapt/resources.ap_"
# The app's Manifest class (its permission name) is committed source.
rm -f "$target/generated-sources/r/uz/gals/tvbox/Manifest.java"
