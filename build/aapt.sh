#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies, compiles the app's and
# the libraries' resources with Debian's aapt into target/resources.ap_, generates the libraries' R
# classes, and pins every resource that the committed R classes name to its committed id.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/generated-sources/r

# Unpack each AAR once, its classes into the class output of its scope.
unpack() { # scope classes-dir
  for aar in $T/aar/$1/*.aar; do
    [ -e "$aar" ] || continue
    dir=$T/aar/$1-x/$(basename "$aar" .aar)
    [ -d "$dir" ] && continue
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qq -o "$jar" -x 'META-INF/*' -d "$2" >/dev/null
    done
    # Library res that aapt v1 rejects against API 29, mended on the unpacked copy.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
        -e 's#<attr name="android:lStar"\s*/>#<attr format="float" name="android_lStar"/>#g' {} +
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  done
}
unpack main $T/classes
unpack test $T/test-classes

# Library res and packages (those whose R is committed are left out of the packages).
libres=(); resdirs=(); pkgs=()
for dir in $T/aar/main-x/*; do
  [ -d "$dir/res" ] && libres+=(-S "$dir/res") && resdirs+=("$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    case "$pkg" in androidx.recyclerview|androidx.cardview) ;; *) pkgs+=("$pkg") ;; esac
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")

rm -rf $T/res && cp -r src/main/res $T/res
package() { # extra aapt arguments
  aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -I $FRAMEWORK \
    -S $T/res "${libres[@]}" -F $T/resources.ap_ --extra-packages "$extra" "$@"
}

# First pass: which resources exist. Then pin those that the committed R classes name, and one
# resource of each other type at a free type id, so that aapt lays out no type by itself.
rm -rf $T/symbols && mkdir -p $T/symbols $T/res/values
package -J $T/symbols --output-text-symbols $T/symbols >/dev/null
find src/main/java -name R.java -exec awk '/static final class/ {t = $5}
  /public static int [A-Za-z_0-9]+ = [0-9]+;/ {sub(";", "", $6); print t, $4, $6}' {} + > $T/symbols/committed.txt
find $T/res "${resdirs[@]}" -path '*/values*/*.xml' -exec cat {} + | grep -oE '<style name="[^"]*"' \
  | sed -E 's/<style name="([^"]*)"/\1/' | sort -u > $T/symbols/styles.txt
awk 'FILENAME ~ /committed/ {if ($1 != "styleable") {c[$1 " " $2] = $3; tid[$1] = int($3 / 65536) % 256; used[tid[$1]] = 1}; next}
  FILENAME ~ /styles/ {n = $1; gsub(/\./, "_", n); real[n] = $1; next}
  $1 == "int" && $2 != "styleable" {
    if (!($2 in first)) {first[$2] = $3; types[++n] = $2}
    if (($2 " " $3) in c) pinned[$2] = 1; else next
    name = ($2 == "style") ? real[$3] : $3
    if ($2 == "id") print "  <item type=\"id\" name=\"" name "\"/>"
    print "  <public type=\"" $2 "\" name=\"" name "\" id=\"" c[$2 " " $3] "\"/>"
  }
  END {
    free = tid["attr"]
    for (i = 1; i <= n; i++) if (!((t = types[i]) in pinned)) {
      if (!(t in tid)) {while (free in used) free++; tid[t] = free; used[free] = 1}
      name = (t == "style") ? real[first[t]] : first[t]
      print "  <public type=\"" t "\" name=\"" name "\" id=\"" 2130706432 + tid[t] * 65536 "\"/>"
    }
  }' $T/symbols/committed.txt $T/symbols/styles.txt $T/symbols/R.txt > $T/symbols/public.body
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'; cat $T/symbols/public.body; echo '</resources>'; } \
  > $T/res/values/public.xml

# Second pass: the resource table and the libraries' R classes; the committed R classes stay.
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
package -J $T/generated-sources/r
rm -f $T/generated-sources/r/com/lannemex/mm/R.java

# Robolectric reads the compiled resources and the manifest from here.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.lannemex.mm
PROPS
