/*
 * Rolls a random rank from 1 to 5 and a random stage from 1 to 4 for an entity, then writes
 * matching attribute base values, persistent-data keys, a custom name and starting items. The
 * single static method works in a fixed order: rank roll with attributes, stage roll, health fill,
 * bookkeeping keys, naming, then inventory filling chosen by the stored rank. Later steps read
 * back values written by earlier ones, so the numeric rank must be in 野外蛊师转数 before the inventory
 * blocks run, and MAX_HEALTH must be set before the health fill. All state lives in the entity's
 * persistent data, attributes and item handler; the class keeps none.
 */
package net.veldenia.procedures;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Stateless holder for the static execute method; nothing is cached between calls, so each call
 * rerolls everything it writes.
 */
public class Ximonangushi2ShiTiChuShiShengChengShiProcedure {
	/**
	 * Overwrites rather than merges: a second call on the same entity replaces every key and every
	 * slot the new rank writes, while slots beyond the new rank's range keep the items from the
	 * earlier call.
	 */
	public static void execute(Entity entity) {
		// A null entity ends the call with nothing written.
		if (entity == null)
			return;
		// Each branch of this chain draws a fresh Math.random(), so the chances multiply: rank 5
		// is 1%, rank 4 is 0.99 × 0.05 ≈ 4.95%, rank 3 is 0.99 × 0.95 × 0.5 ≈ 47.0%, rank 2 is
		// 0.47025 × 0.7 ≈ 32.9%, and rank 1 takes the remaining ≈ 14.1%.
		if (Math.random() <= 0.01) {
			// The string key holds the display text used later in the custom name, while 野外蛊师转数
			// and zhuanshu hold the same rank as a number for comparisons.
			entity.getPersistentData().putString("转数", "五转");
			// Every attribute write is guarded, so a non-living entity, or one whose attribute map
			// lacks that attribute, is skipped instead of failing on getAttribute. Mth.nextInt
			// includes both bounds, so this base lands anywhere from 10000 to 20000, and a new
			// RandomSource is created for each draw.
			if (entity instanceof LivingEntity _livingEntity2 && _livingEntity2.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livingEntity2.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 10000, 20000));
			// Attack base for rank 5 is rolled from 600 to 1000 inclusive.
			if (entity instanceof LivingEntity _livingEntity7 && _livingEntity7.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity7.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 600, 1000));
			// Movement speed and knockback resistance are fixed per rank rather than rolled.
			if (entity instanceof LivingEntity _livingEntity12 && _livingEntity12.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
				_livingEntity12.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.7);
			if (entity instanceof LivingEntity _livingEntity17 && _livingEntity17.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
				_livingEntity17.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0.9);
			// This key is what the inventory step further down compares against, so every one of
			// the five branches writes it.
			entity.getPersistentData().putDouble("野外蛊师转数", 5);
			if (entity instanceof LivingEntity _livingEntity24 && _livingEntity24.getAttributes().hasAttribute(Attributes.ARMOR))
				_livingEntity24.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 80, 100));
			// zhuanshu repeats the same number under a second key; all five branches set both.
			entity.getPersistentData().putDouble("zhuanshu", 5);
		} else if (Math.random() <= 0.05) {
			// Reached only when the first roll missed, so this 5% applies to a second, independent
			// draw.
			entity.getPersistentData().putString("转数", "四转");
			if (entity instanceof LivingEntity _livingEntity31 && _livingEntity31.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livingEntity31.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 1000, 5000));
			if (entity instanceof LivingEntity _livingEntity36 && _livingEntity36.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity36.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 300, 600));
			if (entity instanceof LivingEntity _livingEntity41 && _livingEntity41.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
				_livingEntity41.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.7);
			if (entity instanceof LivingEntity _livingEntity45 && _livingEntity45.getAttributes().hasAttribute(Attributes.ARMOR))
				_livingEntity45.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 60, 80));
			if (entity instanceof LivingEntity _livingEntity49 && _livingEntity49.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
				_livingEntity49.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0.8);
			entity.getPersistentData().putDouble("野外蛊师转数", 4);
			entity.getPersistentData().putDouble("zhuanshu", 4);
		} else if (Math.random() <= 0.5) {
			entity.getPersistentData().putString("转数", "三转");
			// Rank 3 max health spans only 500 to 600, a much narrower band than rank 4's 1000 to
			// 5000.
			if (entity instanceof LivingEntity _livingEntity57 && _livingEntity57.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livingEntity57.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 500, 600));
			if (entity instanceof LivingEntity _livingEntity62 && _livingEntity62.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity62.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 100, 180));
			if (entity instanceof LivingEntity _livingEntity67 && _livingEntity67.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
				_livingEntity67.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.6);
			if (entity instanceof LivingEntity _livingEntity71 && _livingEntity71.getAttributes().hasAttribute(Attributes.ARMOR))
				_livingEntity71.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 40, 60));
			if (entity instanceof LivingEntity _livingEntity75 && _livingEntity75.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
				_livingEntity75.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0.5);
			entity.getPersistentData().putDouble("野外蛊师转数", 3);
			entity.getPersistentData().putDouble("zhuanshu", 3);
		} else if (Math.random() <= 0.7) {
			entity.getPersistentData().putString("转数", "二转");
			// Rank 2 rolls max health 30–50, attack 10–20 and armor 10–20.
			if (entity instanceof LivingEntity _livingEntity83 && _livingEntity83.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livingEntity83.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 30, 50));
			if (entity instanceof LivingEntity _livingEntity88 && _livingEntity88.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity88.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 10, 20));
			if (entity instanceof LivingEntity _livingEntity93 && _livingEntity93.getAttributes().hasAttribute(Attributes.ARMOR))
				_livingEntity93.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 10, 20));
			if (entity instanceof LivingEntity _livingEntity97 && _livingEntity97.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
				_livingEntity97.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.4);
			if (entity instanceof LivingEntity _livingEntity101 && _livingEntity101.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
				_livingEntity101.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0.2);
			entity.getPersistentData().putDouble("野外蛊师转数", 2);
			entity.getPersistentData().putDouble("zhuanshu", 2);
		} else {
			// Rank 1 sets neither movement speed nor knockback resistance, so those keep whatever
			// base the entity type already had; rank 2 above sets both.
			entity.getPersistentData().putString("转数", "一转");
			// Example: rank 1 gets max health 20–30, attack 1–10 and armor 1–10, the smallest
			// ranges of the chain.
			if (entity instanceof LivingEntity _livingEntity109 && _livingEntity109.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livingEntity109.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 20, 30));
			if (entity instanceof LivingEntity _livingEntity114 && _livingEntity114.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livingEntity114.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 1, 10));
			if (entity instanceof LivingEntity _livingEntity119 && _livingEntity119.getAttributes().hasAttribute(Attributes.ARMOR))
				_livingEntity119.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 1, 10));
			entity.getPersistentData().putDouble("野外蛊师转数", 1);
			entity.getPersistentData().putDouble("zhuanshu", 1);
		}
		// The stage roll is independent of rank and chains the same way: stage 4 is 30%, stage 3
		// is 0.7 × 0.3 = 21%, stage 2 is 0.49 × 0.3 = 14.7%, and stage 1 takes the remaining
		// 34.3%.
		if (Math.random() <= 0.3) {
			// Each stage writes a display string for the name plus its number 1–4 in 野外蛊师阶段.
			entity.getPersistentData().putString("阶段", "巅峰");
			entity.getPersistentData().putDouble("野外蛊师阶段", 4);
		} else if (Math.random() <= 0.3) {
			entity.getPersistentData().putString("阶段", "高阶");
			entity.getPersistentData().putDouble("野外蛊师阶段", 3);
		} else if (Math.random() <= 0.3) {
			entity.getPersistentData().putString("阶段", "中阶");
			entity.getPersistentData().putDouble("野外蛊师阶段", 2);
		} else {
			entity.getPersistentData().putString("阶段", "初阶");
			entity.getPersistentData().putDouble("野外蛊师阶段", 1);
		}
		// LivingEntity.setHealth clamps to the current max health, so this huge value fills health
		// to the maximum just set; with no modifiers, a rolled max of 15000 leaves health at
		// 15000. It has to follow the MAX_HEALTH writes, or the clamp would use the entity's
		// previous maximum.
		if (entity instanceof LivingEntity _entity)
			_entity.setHealth((float) 1000000000);
		// 真元上限 gets its own roll, 100 to 1000 inclusive, unrelated to rank or stage.
		entity.getPersistentData().putDouble("真元上限", Mth.nextInt(RandomSource.create(), 100, 1000));
		// Records the max-health base just rolled by reading it back from the attribute; a
		// non-living entity or one without the attribute stores 0.
		entity.getPersistentData().putDouble("生命值基值", (entity instanceof LivingEntity _livingEntity140 && _livingEntity140.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				? _livingEntity140.getAttribute(Attributes.MAX_HEALTH).getBaseValue()
				: 0);
		// Same read-back for the attack-damage base, with 0 as the fallback.
		entity.getPersistentData().putDouble("攻击力基值", (entity instanceof LivingEntity _livingEntity147 && _livingEntity147.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				? _livingEntity147.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue()
				: 0);
		// Starts 真元 full by copying the cap written above; placing this before that write would
		// copy an older value, or 0 for a key never set.
		entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元上限"));
		// The name joins the two display strings between fixed text, so for example rank 三转 and
		// stage 高阶 give 魔道三转高阶蛊师.
		entity.setCustomName(
				Component.literal("魔道" + entity.getPersistentData().getString("转数") + entity.getPersistentData().getString("阶段") + "蛊师"));
		// Exact == on a double works here because only the whole numbers 1–5 are written to this
		// key in this call, so exactly one of the five inventory blocks runs. Rank 1 fills slots
		// 0–2, all from yewaigushiguchong1.
		if (entity.getPersistentData().getDouble("野外蛊师转数") == 1) {
			// Each slot re-fetches the entity's item handler and writes only if it is modifiable;
			// an entity without such a handler gets no items and the method still returns
			// normally.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable
					_itemHandlerModifiable) {
				// Picks one random entry of the tag; an empty tag yields an empty Optional, which
				// falls back to air and so to an empty stack.
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
						.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong1"))).getRandomElement(RandomSource.create())
						.map(Holder::value).orElseGet(() -> Items.AIR)).copy();
				// Keeps every slot at exactly one item.
				_setstack.setCount(1);
				// setStackInSlot replaces whatever the slot already held.
				_itemHandlerModifiable.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable
					_itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
						.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong1"))).getRandomElement(RandomSource.create())
						.map(Holder::value).orElseGet(() -> Items.AIR)).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable
					_itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
						.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong1"))).getRandomElement(RandomSource.create())
						.map(Holder::value).orElseGet(() -> Items.AIR)).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(2, _setstack);
			}
		}
		// Rank 2 fills four slots: 0 and 1 from its own tag yewaigushiguchong2, then 2 and 3 from
		// the rank-1 tag.
		if (entity.getPersistentData().getDouble("野外蛊师转数") == 2) {
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable
					_itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
						.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong2"))).getRandomElement(RandomSource.create())
						.map(Holder::value).orElseGet(() -> Items.AIR)).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable
					_itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
						.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong2"))).getRandomElement(RandomSource.create())
						.map(Holder::value).orElseGet(() -> Items.AIR)).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable
					_itemHandlerModifiable) {
				// From this slot on the rank-2 block draws from the lower tag, yewaigushiguchong1.
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
						.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong1"))).getRandomElement(RandomSource.create())
						.map(Holder::value).orElseGet(() -> Items.AIR)).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable
					_itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
						.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong1"))).getRandomElement(RandomSource.create())
						.map(Holder::value).orElseGet(() -> Items.AIR)).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(3, _setstack);
			}
		}
		// Rank 3 fills five slots, 0–1 from yewaigushiguchong3 and 2–4 from yewaigushiguchong2;
		// every rank follows this shape of two slots from its own tag and the rest from the tag
		// one rank lower.
		if (entity.getPersistentData().getDouble("野外蛊师转数") == 3) {
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable
					_itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
						.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong3"))).getRandomElement(RandomSource.create())
						.map(Holder::value).orElseGet(() -> Items.AIR)).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable
					_itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
						.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong3"))).getRandomElement(RandomSource.create())
						.map(Holder::value).orElseGet(() -> Items.AIR)).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable
					_itemHandlerModifiable) {
				// Slots 2 onward draw from the tag one rank below.
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
						.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong2"))).getRandomElement(RandomSource.create())
						.map(Holder::value).orElseGet(() -> Items.AIR)).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable
					_itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
						.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong2"))).getRandomElement(RandomSource.create())
						.map(Holder::value).orElseGet(() -> Items.AIR)).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(3, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable
					_itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
						.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong2"))).getRandomElement(RandomSource.create())
						.map(Holder::value).orElseGet(() -> Items.AIR)).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(4, _setstack);
			}
		}
		// Rank 4 fills six slots, 0–1 from yewaigushiguchong4 and 2–5 from yewaigushiguchong3;
		// slot indices reach 5 here, the highest this method writes.
		if (entity.getPersistentData().getDouble("野外蛊师转数") == 4) {
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable
					_itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
						.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create())
						.map(Holder::value).orElseGet(() -> Items.AIR)).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable
					_itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
						.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create())
						.map(Holder::value).orElseGet(() -> Items.AIR)).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable
					_itemHandlerModifiable) {
				// Lower-tag slots begin at index 2 here too.
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
						.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong3"))).getRandomElement(RandomSource.create())
						.map(Holder::value).orElseGet(() -> Items.AIR)).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable
					_itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
						.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong3"))).getRandomElement(RandomSource.create())
						.map(Holder::value).orElseGet(() -> Items.AIR)).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(3, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable
					_itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
						.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong3"))).getRandomElement(RandomSource.create())
						.map(Holder::value).orElseGet(() -> Items.AIR)).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(4, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable
					_itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
						.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong3"))).getRandomElement(RandomSource.create())
						.map(Holder::value).orElseGet(() -> Items.AIR)).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(5, _setstack);
			}
		}
		// Rank 5 writes the same six slots as rank 4, not seven: 0–1 from yewaigushiguchong5 and
		// 2–5 from yewaigushiguchong4.
		if (entity.getPersistentData().getDouble("野外蛊师转数") == 5) {
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable
					_itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
						.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong5"))).getRandomElement(RandomSource.create())
						.map(Holder::value).orElseGet(() -> Items.AIR)).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable
					_itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
						.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong5"))).getRandomElement(RandomSource.create())
						.map(Holder::value).orElseGet(() -> Items.AIR)).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable
					_itemHandlerModifiable) {
				// Four of the six rank-5 slots come from the rank-4 tag, the same pool rank 4 uses
				// for its first two slots.
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
						.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create())
						.map(Holder::value).orElseGet(() -> Items.AIR)).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable
					_itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
						.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create())
						.map(Holder::value).orElseGet(() -> Items.AIR)).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(3, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable
					_itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
						.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create())
						.map(Holder::value).orElseGet(() -> Items.AIR)).copy();
				_setstack.setCount(1);
				_itemHandlerModifiable.setStackInSlot(4, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable
					_itemHandlerModifiable) {
				ItemStack _setstack = new ItemStack(BuiltInRegistries.ITEM
						.getOrCreateTag(ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create())
						.map(Holder::value).orElseGet(() -> Items.AIR)).copy();
				_setstack.setCount(1);
				// This is the last write of the call; nothing here reads the rolls again, so the
				// persistent-data keys, attribute bases and slots are the only record of them.
				_itemHandlerModifiable.setStackInSlot(5, _setstack);
			}
		}
	}
}
