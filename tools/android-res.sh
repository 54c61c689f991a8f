#!/bin/bash
# Build step for the Android parts Maven can't handle (see pom.xml): unpacks the AARs copied to
# target/aars (classes into target/classes) and target/test-aars (into target/test-classes),
# compiles src/main/res with the libraries' resources through aapt into target/resources.ap_,
# writes com.ixrono.freefast.R and one R class per library (values from the app's table), and the
# test_config.properties that Robolectric reads.
# Usage: android-res.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
unpacked=$target/aar
gen=$target/generated-sources/r
rm -rf "$unpacked" "$gen" "$target/r-symbols"
mkdir -p "$unpacked" "$gen" "$target/r-symbols" "$target/classes" "$target/test-classes/com/android/tools"

# unpack <aar> <classes dir>: the AAR into target/aar/<name>, its jars into the classes dir
unpack() {
  local dir=$unpacked/$(basename "$1" .aar)
  unzip -q -o "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
  done
}

resources=()
for aar in "$target"/aars/*.aar; do
  unpack "$aar" "$target/classes"
  dir=$unpacked/$(basename "$aar" .aar)
  if [ -d "$dir/res" ]; then
    # aapt1 can't read a few newer forms in library resources
    find "$dir/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="fraction">\2</item>#g' \
      -e '/<declare-styleable/,/<\/declare-styleable>/s#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e '/<declare-styleable/,/<\/declare-styleable>/s#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    resources+=(-S "$dir/res")
  fi
done
for aar in "$target"/test-aars/*.aar; do
  if [ ! -f "$target/aars/$(basename "$aar")" ]; then unpack "$aar" "$target/test-classes"; fi
done

aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${resources[@]}" -I "$framework" -J "$gen" -F "$target/resources.ap_" \
  --output-text-symbols "$target/r-symbols"

# One R class per library package, with the values the app's table gives its symbols
for aar in "$target"/aars/*.aar; do
  dir=$unpacked/$(basename "$aar" .aar)
  if [ -s "$dir/R.txt" ]; then
    package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    cat "$dir/R.txt" >> "$target/r-symbols/$package.txt"
  fi
done
for symbols in "$target"/r-symbols/*.*.txt; do
  package=$(basename "$symbols" .txt)
  mkdir -p "$gen/${package//.//}"
  awk -v package="$package" '
    FNR == NR { value = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", value); kind[$2 " " $3] = $1; values[$2 " " $3] = value; next }
    ($2 " " $3) in kind && !(($2 " " $3) in seen) {
      seen[$2 " " $3] = 1
      if (!($2 in count)) types[++ntypes] = $2
      lines[$2, ++count[$2]] = "    public static final " kind[$2 " " $3] " " $3 " = " values[$2 " " $3] ";"
    }
    END {
      print "package " package ";\n\npublic final class R {"
      for (t = 1; t <= ntypes; t++) {
        print "  public static final class " types[t] " {"
        for (i = 1; i <= count[types[t]]; i++) print lines[types[t], i]
        print "  }"
      }
      print "}"
    }' "$target/r-symbols/R.txt" "$symbols" > "$gen/${package//.//}/R.java"
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.ixrono.freefast
EOF
