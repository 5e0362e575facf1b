#!/usr/bin/env bash
# Links every .java and .kt file of src/main/java and stubs/ into one tree that both compilers read,
# less the files named in README's exclude list (between the exclude-list marks; globs allowed).
set -euo pipefail
root="$(cd "$1" && pwd)"; out="$2"
rm -rf "$out"; mkdir -p "$out"
mapfile -t excluded < <(awk '/<!-- exclude-list:start -->/{on=1; next} /<!-- exclude-list:end -->/{on=0} on && /^(src|stubs)\//{print $1}' "$root/README.md")
cd "$root"
for base in src/main/java stubs; do
  [ -d "$base" ] || continue
  while IFS= read -r f; do
    for pattern in "${excluded[@]}"; do
      # shellcheck disable=SC2053 # the pattern is a glob on purpose
      [[ $f == $pattern ]] && continue 2
    done
    mkdir -p "$out/$(dirname "${f#"$base"/}")"
    ln -s "$root/$f" "$out/${f#"$base"/}"
  done < <(find "$base" -type f \( -name '*.java' -o -name '*.kt' \) | sort)
done
echo "link-sources: $(find "$out" -type l | wc -l) files in the build, ${#excluded[@]} exclude patterns"
