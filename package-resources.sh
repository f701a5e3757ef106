#!/usr/bin/env bash
# Builds target/resources.apk, the app's resource table: the res/ folders of the AARs in $1 (a
# path list, material first) with each dimen id pinned to its value in R$dimen.java. Also takes
# classes.jar out of the test AAR $2 (androidx.test:monitor) for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
out=target/res
rm -rf "$out" target/monitor
mkdir -p "$out/public/values"
{
  echo '<resources>'
  sed -n 's/^ *public static final int \([A-Za-z0-9_]*\) = \([0-9]*\);$/  <public type="dimen" name="\1" id="\2"\/>/p' \
    'src/main/java/com/google/android/material/R$dimen.java'
  echo '</resources>'
} > "$out/public/values/public.xml"
dirs=(-S "$out/public")
IFS=: read -ra aars <<< "$1"
for i in "${!aars[@]}"; do
  # unzip exits 11, with a caution, for an AAR that has no res/.
  unzip -qo "${aars[$i]}" 'res/*' -d "$out/$i" 2> /dev/null || [ $? -eq 11 ]
  if [ -d "$out/$i/res" ]; then dirs+=(-S "$out/$i/res"); fi
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${dirs[@]}" -F target/resources.apk
unzip -qo "$2" classes.jar -d target/monitor
