/*
 * Rolls a random tier from one to five and a random stage from one to four for a newly initialised
 * entity, then writes both into its persistent data as text and as numbers. It sets the entity's
 * base attributes to ranges that grow with the tier, records a resource cap and a current value
 * equal to it, and builds the entity's display name from the stored tier and stage strings. The
 * numeric tier stored under "野外蛊师转数" then chooses which item tags fill the first slots of the
 * entity's item handler. Finally the entity's health is set so that it starts full.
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
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class NanGuXiu1ShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each branch condition draws a fresh Math.random(), so the odds chain: tier five 1%, tier
		// four 0.99 × 0.05 ≈ 4.95%, tier three 0.99 × 0.95 × 0.5 ≈ 47.0%, tier two 0.47025 × 0.7 ≈
		// 32.9%, tier one the remaining ≈ 14.1%. Exactly one branch runs, so each key written here
		// is set once per call.
		if (Math.random() <= 0.01) {
			entity.getPersistentData().putString("转数", "五转");
			// Each attribute write is guarded by hasAttribute, so an entity that is not a
			// LivingEntity, or that lacks the attribute, simply keeps going with that stat
			// untouched. Mth.nextInt includes both bounds, so this base value is a whole number
			// from 10000 to 20000.
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 10000, 20000));
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 600, 1000));
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
				_livEnt.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.7);
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
				_livEnt.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0.9);
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
				_livEnt.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 80, 99));
			// The tier is stored twice as a double under two different keys with the same value;
			// the slot-filling checks further down read "野外蛊师转数", so that key must be written in
			// every branch.
			entity.getPersistentData().putDouble("野外蛊师转数", 5);
			entity.getPersistentData().putDouble("zhuanshu", 5);
		} else if (Math.random() <= 0.05) {
			entity.getPersistentData().putString("转数", "四转");
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 1000, 5000));
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 300, 600));
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
				_livEnt.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.7);
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
				_livEnt.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 50, 80));
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
				_livEnt.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0.8);
			entity.getPersistentData().putDouble("野外蛊师转数", 4);
			entity.getPersistentData().putDouble("zhuanshu", 4);
		} else if (Math.random() <= 0.5) {
			entity.getPersistentData().putString("转数", "三转");
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 300, 600));
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 100, 180));
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
				_livEnt.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 30, 50));
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
				_livEnt.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.6);
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
				_livEnt.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0.5);
			entity.getPersistentData().putDouble("野外蛊师转数", 3);
			entity.getPersistentData().putDouble("zhuanshu", 3);
		} else if (Math.random() <= 0.7) {
			entity.getPersistentData().putString("转数", "二转");
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 30, 50));
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 10, 20));
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
				_livEnt.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 10, 20));
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
				_livEnt.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.4);
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
				_livEnt.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0.2);
			entity.getPersistentData().putDouble("野外蛊师转数", 2);
			entity.getPersistentData().putDouble("zhuanshu", 2);
		} else {
			// Tier one never sets movement speed or knockback resistance, so those two stay at
			// whatever base value the entity already had before this call.
			entity.getPersistentData().putString("转数", "一转");
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 20, 30));
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 1, 10));
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
				_livEnt.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 1, 10));
			entity.getPersistentData().putDouble("野外蛊师转数", 1);
			entity.getPersistentData().putDouble("zhuanshu", 1);
		}
		// The stage uses the same chained-draw pattern: stage four 30%, stage three 0.7 × 0.3 =
		// 21%, stage two 0.49 × 0.3 = 14.7%, stage one the remaining 34.3%. Stage and tier are
		// chosen independently of each other.
		if (Math.random() <= 0.3) {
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
		// The resource cap is a whole number from 100 to 1000, drawn from a new RandomSource that
		// is separate from the Math.random() draws above.
		entity.getPersistentData().putDouble("真元上限", Mth.nextInt(RandomSource.create(), 100, 1000));
		// These two reads must come after the tier block, so they record the base values just
		// chosen. For example, a tier-three roll of 450 health stores 450 here. An entity without
		// the attribute stores 0.
		entity.getPersistentData().putDouble("生命值基值", (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH)) ? _livEnt.getAttribute(Attributes.MAX_HEALTH).getBaseValue() : 0);
		entity.getPersistentData().putDouble("攻击力基值", (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue() : 0);
		// The current value starts equal to the cap just written; it reads the stored value back,
		// so this line has to follow the line that writes the cap.
		entity.getPersistentData().putDouble("真元", entity.getPersistentData().getDouble("真元上限"));
		// The name is a literal made of a fixed prefix, two string values read from persistent
		// data and a fixed suffix. Because it reads those values after the tier and stage blocks,
		// it reflects this call's rolls rather than any earlier ones.
		entity.setCustomName(
				(Component.literal(("\u9B54\u9053" + entity.getPersistentData().getString("\u8F6C\u6570") + entity.getPersistentData().getString("\u9636\u6BB5") + "\u86CA\u5E08"))));
		// The five slot-filling blocks test the stored double for exact equality with 1 to 5. This
		// works because only those whole numbers are ever written, and only the matching block
		// runs.
		if (entity.getPersistentData().getDouble("野外蛊师转数") == 1) {
			// The capability is looked up with a null context. An entity whose handler is not an
			// IItemHandlerModifiable gets no items, but all the stats and data above are still
			// written.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				// getOrCreateTag returns the named tag even if nothing is registered under it.
				// When the tag is empty, getRandomElement is empty and the fallback gives air, so
				// the slot receives an empty stack instead of an error.
				ItemStack _setstack = new ItemStack((ItemLike) (((Holder) BuiltInRegistries.ITEM.getOrCreateTag(
						ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()))
								.copy();
				// The count is forced to one, so each filled slot holds a single item whatever the
				// tagged item's default stack size.
				_setstack.setCount(1);
				// setStackInSlot replaces anything already in slot 0 rather than merging with it.
				// Tier one fills slots 0, 1 and 2, each with its own independent draw from the
				// same tag, so duplicates are possible.
				_modHandlerEntity.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack((ItemLike) (((Holder) BuiltInRegistries.ITEM.getOrCreateTag(
						ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()))
								.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack((ItemLike) (((Holder) BuiltInRegistries.ITEM.getOrCreateTag(
						ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()))
								.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(2, _setstack);
			}
		}
		// Tier two fills four slots: slots 0 and 1 from the tier-two tag and slots 2 and 3 from
		// the tier-one tag.
		if (entity.getPersistentData().getDouble("野外蛊师转数") == 2) {
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack((ItemLike) (((Holder) BuiltInRegistries.ITEM.getOrCreateTag(
						ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong2"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()))
								.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack((ItemLike) (((Holder) BuiltInRegistries.ITEM.getOrCreateTag(
						ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong2"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()))
								.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				// From here on, tier two draws from the tag one level lower, giving the pattern
				// the later tiers also follow: two slots from the entity's own tier and the rest
				// from the tier below.
				ItemStack _setstack = new ItemStack((ItemLike) (((Holder) BuiltInRegistries.ITEM.getOrCreateTag(
						ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()))
								.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack((ItemLike) (((Holder) BuiltInRegistries.ITEM.getOrCreateTag(
						ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong1"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()))
								.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(3, _setstack);
			}
		}
		// Tier three fills five slots, 0 to 4: the first two from the tier-three tag and the last
		// three from the tier-two tag.
		if (entity.getPersistentData().getDouble("野外蛊师转数") == 3) {
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack((ItemLike) (((Holder) BuiltInRegistries.ITEM.getOrCreateTag(
						ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong3"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()))
								.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack((ItemLike) (((Holder) BuiltInRegistries.ITEM.getOrCreateTag(
						ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong3"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()))
								.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack((ItemLike) (((Holder) BuiltInRegistries.ITEM.getOrCreateTag(
						ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong2"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()))
								.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack((ItemLike) (((Holder) BuiltInRegistries.ITEM.getOrCreateTag(
						ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong2"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()))
								.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(3, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack((ItemLike) (((Holder) BuiltInRegistries.ITEM.getOrCreateTag(
						ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong2"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()))
								.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(4, _setstack);
			}
		}
		// Tier four follows the same five-slot layout: slots 0 and 1 from the tier-four tag and
		// slots 2, 3 and 4 from the tier-three tag.
		if (entity.getPersistentData().getDouble("野外蛊师转数") == 4) {
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack((ItemLike) (((Holder) BuiltInRegistries.ITEM.getOrCreateTag(
						ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()))
								.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack((ItemLike) (((Holder) BuiltInRegistries.ITEM.getOrCreateTag(
						ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()))
								.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack((ItemLike) (((Holder) BuiltInRegistries.ITEM.getOrCreateTag(
						ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong3"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()))
								.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack((ItemLike) (((Holder) BuiltInRegistries.ITEM.getOrCreateTag(
						ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong3"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()))
								.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(3, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack((ItemLike) (((Holder) BuiltInRegistries.ITEM.getOrCreateTag(
						ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong3"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()))
								.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(4, _setstack);
			}
		}
		// Tier five has the same layout again: two slots from the tier-five tag and three from the
		// tier-four tag. Any slot above 4 is never written by this method.
		if (entity.getPersistentData().getDouble("野外蛊师转数") == 5) {
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack((ItemLike) (((Holder) BuiltInRegistries.ITEM.getOrCreateTag(
						ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong5"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()))
								.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack((ItemLike) (((Holder) BuiltInRegistries.ITEM.getOrCreateTag(
						ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong5"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()))
								.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack((ItemLike) (((Holder) BuiltInRegistries.ITEM.getOrCreateTag(
						ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()))
								.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack((ItemLike) (((Holder) BuiltInRegistries.ITEM.getOrCreateTag(
						ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()))
								.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(3, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack((ItemLike) (((Holder) BuiltInRegistries.ITEM.getOrCreateTag(
						ItemTags.create(ResourceLocation.parse("veldenia:yewaigushiguchong4"))).getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR))).value()))
								.copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(4, _setstack);
			}
		}
		// LivingEntity.setHealth clamps its argument to the current maximum health, so this very
		// large number just fills health to the MAX_HEALTH value set above. For example, a
		// tier-one roll of 25 health leaves the entity at 25.
		if (entity instanceof LivingEntity _livingEntity)
			_livingEntity.setHealth(1000000000);
	}
}
