#!/usr/bin/env bash
# Run by Maven in generate-sources ("main") and generate-test-sources ("test"), from the project's root.
# Unpacks the classes of the AARs that maven-dependency-plugin copied to target/aar/<scope>; for "main" it also
# links the resources with aapt2: R.java for the app and each library, and target/resources.ap_ for Robolectric.
set -euo pipefail
scope=$1
aars=target/aar/$scope
out=target/classes
[ "$scope" = test ] && out=target/test-classes
work=target/android
mkdir -p "$out" "$work/flat" "$work/assets" target/generated-sources/r
shopt -s nullglob

packages=()
res_zips=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$work/aar/$name
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    unzip -q -o "$jar" -d "$out"
  done
  [ "$scope" = main ] || continue
  if [ -d "$dir/res" ]; then
    aapt2 compile --dir "$dir/res" -o "$work/flat/$name.zip"
    res_zips+=(-R "$work/flat/$name.zip")
  fi
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$work/assets/"
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  # androidx.cardview's R is checked in, with the ids that the stable-ids file below keeps.
  if [ -s "$dir/R.txt" ] && [ "$package" != androidx.cardview ]; then
    packages+=("$package")
  fi
done
[ "$scope" = main ] || exit 0

# One line per id of the checked-in androidx.cardview R, so that aapt2 gives cardview's resources those ids.
awk '/static final class/ { type = $5 }
     /static final int [A-Za-z_]+ = [0-9]+;/ && type != "styleable" {
       name = $5; if (type == "style") gsub(/_/, ".", name)
       printf "com.veltetix.directzap:%s/%s = 0x%08x\n", type, name, $7 }' \
  src/main/java/androidx/cardview/R.java > "$work/stable-ids.txt"

aapt2 compile --dir src/main/res -o "$work/flat/app.zip"
aapt2 link -o target/resources.ap_ --manifest src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay --no-version-vectors --warn-manifest-validation \
  --stable-ids "$work/stable-ids.txt" "${res_zips[@]}" -R "$work/flat/app.zip" -A "$work/assets" \
  --java target/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")"
