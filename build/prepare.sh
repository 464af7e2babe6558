#!/bin/bash
# Does at generate-sources what the Android Gradle plugin would: puts the classes of the AARs on
# the class path, makes R and the compiled resources with Debian's aapt, writes the file through
# which Robolectric finds them, and builds the source tree: src/main/java less the files that
# build/excluded.txt leaves out. Arguments: the build directory and the list of files left out.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-$PWD/target}
EXCLUDED=${2:-build/excluded.txt}
PKG=com.briletia.duplicate.similar.files.photo.finder.cleaner
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# The sources: a tree of links to src/main/java, without the files left out of the build.
rm -rf "$T/app-src"
mkdir -p "$T/app-src" "$T/classes" "$T/test-classes/com/android/tools"
cp -rs "$PWD/src/main/java/." "$T/app-src/"
{ grep -v '^\s*\(#\|$\)' "$EXCLUDED" || true; } | while read -r f; do rm -f "$T/app-src/$f"; done

# The AARs: classes into target/classes (test-only ones into target/test-classes), resources kept.
unpack() { # aar, classes dir
  local name dir
  name=$(basename "$1" .aar)
  dir=$T/aar-x/$name
  [ -d "$dir" ] && return 0
  mkdir -p "$dir"
  unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    rm -rf "$T/jar-x" && mkdir -p "$T/jar-x" && unzip -qo "$jar" -d "$T/jar-x"
    # Kotlin needs the META-INF/*.kotlin_module files; service lists are joined, not overwritten.
    for svc in "$T"/jar-x/META-INF/services/*; do
      [ -f "$svc" ] || continue
      mkdir -p "$2/META-INF/services" && cat "$svc" >> "$2/META-INF/services/$(basename "$svc")"
      rm "$svc"
    done
    rm -f "$T"/jar-x/META-INF/MANIFEST.MF
    cp -r "$T/jar-x/." "$2/"
  done
  if [ -d "$dir/res" ]; then
    # aapt reads the resources against the API 29 framework.
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    find "$dir/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name=#<item type="id" name=#g' \
      -e 's# android:lStar="[^"]*"##g' \
      -e '/<attr name="android:lStar"\s*\/>/d' {} +
  fi
  return 0
}
for aar in "$T"/aar/main/*.aar; do unpack "$aar" "$T/classes"; done
for aar in "$T"/aar/all/*.aar; do
  [ -f "$T/aar/main/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes"
done

# R and the compiled resources.
res=(-S src/main/res)
extra=()
for aar in "$T"/aar/main/*.aar; do
  dir=$T/aar-x/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
if [ ! -f "$T/resources.ap_" ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml -newer "$T/resources.ap_" | head -1)" ]; then
  rm -rf "$T/generated-sources/r"
  mkdir -p "$T/generated-sources/r"
  aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I "$FRAMEWORK" "${res[@]}" -J "$T/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${extra[*]}")" -F "$T/resources.ap_"
fi

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
EOF
