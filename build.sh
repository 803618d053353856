#!/usr/bin/env bash
# Maven's generate-sources step: resolves deps.txt (one group:artifact:version[:aar] a line),
# unpacks the libraries into target/classes, and links the resources with aapt2 for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
B=$PWD/target
mkdir -p "$B/classes" "$B/aar" "$B/flat" "$B/generated-sources/r" "$B/test-classes/com/android/tools"
{
  echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>deps</artifactId><version>1</version><dependencies>'
  for d in $(cat deps.txt) org.robolectric:android-all:14-robolectric-10818077; do
    IFS=: read -r g a v t <<< "$d"
    echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>${t:-jar}</type>"
    echo '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
  done
  echo '</dependencies></project>'
} > "$B/deps-pom.xml"
mvn -q -f "$B/deps-pom.xml" dependency:build-classpath -Dmdep.outputFile="$B/deps.cp"
links=() packages=()
for f in $(tr ':' ' ' < "$B/deps.cp"); do
  case "$f" in
    */android-all-*) framework=$f ;;
    *.jar) unzip -qqo "$f" -d "$B/classes" ;;
    *.aar)
      n=$(basename "$f" .aar); x=$B/aar/$n
      rm -rf "$x"; unzip -qqo "$f" -d "$x"
      for j in "$x"/classes.jar "$x"/libs/*.jar; do
        [ -f "$j" ] && unzip -qqo "$j" -d "$B/classes"
      done
      if [ -d "$x/res" ] && [ -s "$x/R.txt" ]; then
        # Expand Material's <macro> values, which this aapt2 does not know.
        grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$x/res" \
          | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1\\b|\2|g#' > "$x/macros.sed" || true
        find "$x/res" -name '*.xml' -exec sed -i -E -f "$x/macros.sed" -e '/<macro /d' {} +
        aapt2 compile --dir "$x/res" -o "$B/flat/$n.zip"
        links+=(-R "$B/flat/$n.zip")
        packages+=("$(grep -oE 'package="[^"]+"' "$x/AndroidManifest.xml" | cut -d'"' -f2)")
      fi ;;
  esac
done
rm -rf "$B/classes/META-INF" "$B/classes/module-info.class"
aapt2 compile --dir src/main/res -o "$B/flat/app.zip"
aapt2 link -o "$B/res.apk" -I "$framework" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  --java "$B/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  "${links[@]}" -R "$B/flat/app.zip"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" "$B/res.apk" \
  > "$B/test-classes/com/android/tools/test_config.properties"
