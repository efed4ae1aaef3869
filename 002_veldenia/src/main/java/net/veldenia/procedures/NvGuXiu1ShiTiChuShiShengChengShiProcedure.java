/*
 * Rolls an entity's look, rank, stage, combat stats, resource pool, display name and starting
 * items, and keeps most results in its persistent data. The one static method runs in a fixed
 * order: a texture roll, then a rank roll that sets attribute base values and numeric rank keys,
 * then a health fill and a stage roll. After that come derived values, which read back what those
 * rolls wrote. The name and the item slots depend on keys written earlier in the same call, so the
 * rank and stage rolls must run first. Calling it again re-rolls and overwrites everything.
 */
package net.veldenia.procedures;

import net.veldenia.entity.NanGuXiuEntity;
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

public class NvGuXiu1ShiTiChuShiShengChengShiProcedure {
	/**
	 * Does all of its work on the passed entity and returns nothing. Texture, name and persistent
	 * keys apply to any entity; attributes and health apply only to living ones; items go in only
	 * where the entity exposes a modifiable item handler.
	 */
	public static void execute(Entity entity) {
		// A null entity ends the call before any random draw or write.
		if (entity == null)
			return;
		// Each branch draws a new Math.random(), so the chances cascade: texture 1 about 20%,
		// texture 2 0.8*0.2 = 16%, texture 3 0.8^2*0.2 = 12.8%, down to texture 9 at 0.8^8*0.2 ≈
		// 3.4%. The final else takes the remaining 0.8^9 ≈ 13.4%.
		if (Math.random() <= 0.2) {
			// The texture is set only for NanGuXiuEntity instances; other entity types still take
			// part in the draw but keep their texture.
			if (entity instanceof NanGuXiuEntity _datEntSetS)
				_datEntSetS.setTexture("njnvguxiu1");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NanGuXiuEntity _datEntSetS)
				_datEntSetS.setTexture("njnvguxiu2");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NanGuXiuEntity _datEntSetS)
				_datEntSetS.setTexture("njnvguxiu3");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NanGuXiuEntity _datEntSetS)
				_datEntSetS.setTexture("njnvguxiu4");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NanGuXiuEntity _datEntSetS)
				_datEntSetS.setTexture("njnvguxiu5");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NanGuXiuEntity _datEntSetS)
				_datEntSetS.setTexture("njnvguxiu6");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NanGuXiuEntity _datEntSetS)
				_datEntSetS.setTexture("njnvguxiu7");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NanGuXiuEntity _datEntSetS)
				_datEntSetS.setTexture("njnvguxiu8");
		} else if (Math.random() <= 0.2) {
			if (entity instanceof NanGuXiuEntity _datEntSetS)
				_datEntSetS.setTexture("njnvguxiu9");
		} else {
			// This fallback is reached when all nine draws exceed 0.2, so texture 10 is more
			// likely than textures 4 through 9.
			if (entity instanceof NanGuXiuEntity _datEntSetS)
				_datEntSetS.setTexture("njnvguxiu10");
		}
		// The rank roll also cascades on fresh draws: rank 5 is 1%, rank 4 is 0.99*0.05 ≈ 4.95%,
		// rank 3 is 0.99*0.95*0.5 ≈ 47.0%, rank 2 is ≈ 32.9% and rank 1 takes the remaining ≈
		// 14.1%. Each branch writes a display string under "转数" and the same rank number under
		// both "野外蛊师转数" and "zhuanshu".
		if (Math.random() <= 0.01) {
			entity.getPersistentData().putString("转数", ("\u4E94\u8F6C"));
			// Each attribute is written only if the entity is living and has that attribute, so a
			// missing attribute is skipped rather than failing. Mth.nextInt includes both bounds,
			// so max health here is an integer from 10000 to 20000 inclusive, and each draw uses a
			// newly created RandomSource.
			if (entity instanceof LivingEntity _livEnt
					&& _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 10000, 20000));
			if (entity instanceof LivingEntity _livEnt
					&& _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 600, 1000));
			if (entity instanceof LivingEntity _livEnt
					&& _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
				_livEnt.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.7);
			if (entity instanceof LivingEntity _livEnt
					&& _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
				_livEnt.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 90, 100));
			if (entity instanceof LivingEntity _livEnt
					&& _livEnt.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
				_livEnt.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0.9);
			// The value is stored as a double, and the slot-filling checks below compare it with
			// == against whole numbers; the rank must stay an exact integer for those checks to
			// match.
			entity.getPersistentData().putDouble("野外蛊师转数", 5);
			entity.getPersistentData().putDouble("zhuanshu", 5);
		} else if (Math.random() <= 0.05) {
			entity.getPersistentData().putString("转数", ("\u56DB\u8F6C"));
			if (entity instanceof LivingEntity _livEnt
					&& _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 1000, 5000));
			if (entity instanceof LivingEntity _livEnt
					&& _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 300, 600));
			if (entity instanceof LivingEntity _livEnt
					&& _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
				_livEnt.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.7);
			if (entity instanceof LivingEntity _livEnt
					&& _livEnt.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
				_livEnt.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0.8);
			if (entity instanceof LivingEntity _livEnt
					&& _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
				_livEnt.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 70, 80));
			entity.getPersistentData().putDouble("野外蛊师转数", 4);
			entity.getPersistentData().putDouble("zhuanshu", 4);
		} else if (Math.random() <= 0.5) {
			entity.getPersistentData().putString("转数", ("\u4E09\u8F6C"));
			if (entity instanceof LivingEntity _livEnt
					&& _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 300, 800));
			if (entity instanceof LivingEntity _livEnt
					&& _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 30, 50));
			if (entity instanceof LivingEntity _livEnt
					&& _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
				_livEnt.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 40, 60));
			if (entity instanceof LivingEntity _livEnt
					&& _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
				_livEnt.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.6);
			if (entity instanceof LivingEntity _livEnt
					&& _livEnt.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
				_livEnt.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0.5);
			entity.getPersistentData().putDouble("野外蛊师转数", 3);
			entity.getPersistentData().putDouble("zhuanshu", 3);
		} else if (Math.random() <= 0.7) {
			entity.getPersistentData().putString("转数", ("\u4E8C\u8F6C"));
			if (entity instanceof LivingEntity _livEnt
					&& _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 30, 50));
			if (entity instanceof LivingEntity _livEnt
					&& _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 10, 20));
			if (entity instanceof LivingEntity _livEnt
					&& _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
				_livEnt.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 20, 30));
			if (entity instanceof LivingEntity _livEnt
					&& _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
				_livEnt.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.4);
			if (entity instanceof LivingEntity _livEnt
					&& _livEnt.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
				_livEnt.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(0.2);
			entity.getPersistentData().putDouble("野外蛊师转数", 2);
			entity.getPersistentData().putDouble("zhuanshu", 2);
		} else {
			// Rank 1 sets only max health, attack and armor. Movement speed and knockback
			// resistance keep whatever base values the entity already had.
			entity.getPersistentData().putString("转数", ("\u4E00\u8F6C"));
			if (entity instanceof LivingEntity _livEnt
					&& _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 20, 30));
			if (entity instanceof LivingEntity _livEnt
					&& _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 1, 10));
			if (entity instanceof LivingEntity _livEnt
					&& _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
				_livEnt.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 1, 10));
			entity.getPersistentData().putDouble("野外蛊师转数", 1);
			entity.getPersistentData().putDouble("zhuanshu", 1);
		}
		// Health is set here, after the rank block has set MAX_HEALTH: setHealth clamps to
		// the current maximum, so this fills health to the rolled MAX_HEALTH.
		if (entity instanceof LivingEntity) {
			((LivingEntity) entity).setHealth((float) 1000000000);
		}
		// The stage roll cascades the same way on fresh draws: stage 4 is 30%, stage 3 is 0.7*0.3
		// = 21%, stage 2 is 0.49*0.3 = 14.7% and stage 1 takes the remaining 34.3%. Each branch
		// writes a display string under "阶段" and a number under "野外蛊师阶段".
		if (Math.random() <= 0.3) {
			entity.getPersistentData().putString("阶段", ("\u5DC5\u5CF0"));
			entity.getPersistentData().putDouble("野外蛊师阶段", 4);
		} else if (Math.random() <= 0.3) {
			entity.getPersistentData().putString("阶段", ("\u9AD8\u9636"));
			entity.getPersistentData().putDouble("野外蛊师阶段", 3);
		} else if (Math.random() <= 0.3) {
			entity.getPersistentData().putString("阶段", ("\u4E2D\u9636"));
			entity.getPersistentData().putDouble("野外蛊师阶段", 2);
		} else {
			entity.getPersistentData().putString("阶段", ("\u521D\u9636"));
			entity.getPersistentData().putDouble("野外蛊师阶段", 1);
		}
		// The pool cap is an integer from 100 to 1000 inclusive, stored as a double.
		entity.getPersistentData().putDouble("真元上限", Mth.nextInt(RandomSource.create(), 100, 1000));
		// These three base values are read back after the rank block has written them, so they
		// record the rolled numbers. A non-living entity, or one without the attribute, stores 0.
		entity.getPersistentData().putDouble("生命值基值",
				(entity instanceof LivingEntity _livEnt3 && _livEnt3.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
						? _livEnt3.getAttribute(Attributes.MAX_HEALTH).getBaseValue()
						: 0);
		entity.getPersistentData().putDouble("攻击力基值",
				(entity instanceof LivingEntity _livEnt4 && _livEnt4.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
						? _livEnt4.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue()
						: 0);
		entity.getPersistentData().putDouble("盔甲基值",
				(entity instanceof LivingEntity _livEnt5 && _livEnt5.getAttributes().hasAttribute(Attributes.ARMOR))
						? _livEnt5.getAttribute(Attributes.ARMOR).getBaseValue()
						: 0);
		// The current pool is read back from the key written just above, so the entity starts
		// full; the cap must be written before this line.
		entity.getPersistentData().putDouble("真元", (entity.getPersistentData().getDouble("真元上限")));
		// The name joins a fixed prefix, the rank display string, the stage display string and a
		// fixed suffix. Both keys must be written before this point, or the name would use
		// whatever earlier values they hold.
		entity.setCustomName(Component.literal(("\u9B54\u9053"
				+ entity.getPersistentData().getString("转数") + entity.getPersistentData().getString("阶段")
				+ "\u86CA\u5E08")));
		// Exactly one of the five rank checks below matches, because the rank roll always writes a
		// whole number from 1 to 5. Higher ranks fill more slots and mix in items from the tag one
		// rank lower.
		if ((entity.getPersistentData().getDouble("野外蛊师转数")) == 1) {
			// The item handler is looked up again for each slot, with a null context. If the
			// entity has no modifiable handler, the slot is skipped without error.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiableEntityInSlot) {
				// A random item is picked from the rank-1 tag. getOrCreateTag gives an empty set
				// for an unknown tag, and getRandomElement then returns empty, so the fallback is
				// air. An air stack counts as empty, so the slot ends up cleared.
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM
								.getOrCreateTag(ItemTags
										.create(ResourceLocation.parse(("veldenia:yewaigushiguchong1"))))
								.getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))
						.value()).copy();
				// The count is forced to 1 so each slot holds exactly one item, whatever the
				// picked item's default stack.
				_setstack.setCount(1);
				// setStackInSlot replaces whatever the slot held, so repeated calls do not pile up
				// items.
				_itemHandlerModifiableEntityInSlot.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiableEntityInSlot) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM
								.getOrCreateTag(ItemTags
										.create(ResourceLocation.parse(("veldenia:yewaigushiguchong1"))))
								.getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))
						.value()).copy();
				_setstack.setCount(1);
				_itemHandlerModifiableEntityInSlot.setStackInSlot(1, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiableEntityInSlot) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM
								.getOrCreateTag(ItemTags
										.create(ResourceLocation.parse(("veldenia:yewaigushiguchong1"))))
								.getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))
						.value()).copy();
				_setstack.setCount(1);
				_itemHandlerModifiableEntityInSlot.setStackInSlot(2, _setstack);
			}
		}
		// Rank 2 fills four slots: slots 0 and 1 from the rank-2 tag, then slots 2 and 3 from the
		// rank-1 tag.
		if ((entity.getPersistentData().getDouble("野外蛊师转数")) == 2) {
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiableEntityInSlot) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM
								.getOrCreateTag(ItemTags
										.create(ResourceLocation.parse(("veldenia:yewaigushiguchong2"))))
								.getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))
						.value()).copy();
				_setstack.setCount(1);
				_itemHandlerModifiableEntityInSlot.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiableEntityInSlot) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM
								.getOrCreateTag(ItemTags
										.create(ResourceLocation.parse(("veldenia:yewaigushiguchong2"))))
								.getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))
						.value()).copy();
				_setstack.setCount(1);
				_itemHandlerModifiableEntityInSlot.setStackInSlot(1, _setstack);
			}
			// From here the rank-2 block draws from the rank-1 tag, so these slots hold lower-tier
			// items.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiableEntityInSlot) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM
								.getOrCreateTag(ItemTags
										.create(ResourceLocation.parse(("veldenia:yewaigushiguchong1"))))
								.getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))
						.value()).copy();
				_setstack.setCount(1);
				_itemHandlerModifiableEntityInSlot.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiableEntityInSlot) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM
								.getOrCreateTag(ItemTags
										.create(ResourceLocation.parse(("veldenia:yewaigushiguchong1"))))
								.getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))
						.value()).copy();
				_setstack.setCount(1);
				_itemHandlerModifiableEntityInSlot.setStackInSlot(3, _setstack);
			}
		}
		// Rank 3 fills five slots: slots 0 and 1 from the rank-3 tag, slots 2 to 4 from the rank-2
		// tag.
		if ((entity.getPersistentData().getDouble("野外蛊师转数")) == 3) {
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiableEntityInSlot) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM
								.getOrCreateTag(ItemTags
										.create(ResourceLocation.parse(("veldenia:yewaigushiguchong3"))))
								.getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))
						.value()).copy();
				_setstack.setCount(1);
				_itemHandlerModifiableEntityInSlot.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiableEntityInSlot) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM
								.getOrCreateTag(ItemTags
										.create(ResourceLocation.parse(("veldenia:yewaigushiguchong3"))))
								.getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))
						.value()).copy();
				_setstack.setCount(1);
				_itemHandlerModifiableEntityInSlot.setStackInSlot(1, _setstack);
			}
			// Slots 2 to 4 of the rank-3 block draw from the rank-2 tag.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiableEntityInSlot) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM
								.getOrCreateTag(ItemTags
										.create(ResourceLocation.parse(("veldenia:yewaigushiguchong2"))))
								.getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))
						.value()).copy();
				_setstack.setCount(1);
				_itemHandlerModifiableEntityInSlot.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiableEntityInSlot) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM
								.getOrCreateTag(ItemTags
										.create(ResourceLocation.parse(("veldenia:yewaigushiguchong2"))))
								.getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))
						.value()).copy();
				_setstack.setCount(1);
				_itemHandlerModifiableEntityInSlot.setStackInSlot(3, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiableEntityInSlot) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM
								.getOrCreateTag(ItemTags
										.create(ResourceLocation.parse(("veldenia:yewaigushiguchong2"))))
								.getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))
						.value()).copy();
				_setstack.setCount(1);
				_itemHandlerModifiableEntityInSlot.setStackInSlot(4, _setstack);
			}
		}
		// Rank 4 fills five slots: slots 0 and 1 from the rank-4 tag, slots 2 to 4 from the rank-3
		// tag.
		if ((entity.getPersistentData().getDouble("野外蛊师转数")) == 4) {
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiableEntityInSlot) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM
								.getOrCreateTag(ItemTags
										.create(ResourceLocation.parse(("veldenia:yewaigushiguchong4"))))
								.getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))
						.value()).copy();
				_setstack.setCount(1);
				_itemHandlerModifiableEntityInSlot.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiableEntityInSlot) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM
								.getOrCreateTag(ItemTags
										.create(ResourceLocation.parse(("veldenia:yewaigushiguchong4"))))
								.getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))
						.value()).copy();
				_setstack.setCount(1);
				_itemHandlerModifiableEntityInSlot.setStackInSlot(1, _setstack);
			}
			// Slots 2 to 4 of the rank-4 block draw from the rank-3 tag.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiableEntityInSlot) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM
								.getOrCreateTag(ItemTags
										.create(ResourceLocation.parse(("veldenia:yewaigushiguchong3"))))
								.getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))
						.value()).copy();
				_setstack.setCount(1);
				_itemHandlerModifiableEntityInSlot.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiableEntityInSlot) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM
								.getOrCreateTag(ItemTags
										.create(ResourceLocation.parse(("veldenia:yewaigushiguchong3"))))
								.getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))
						.value()).copy();
				_setstack.setCount(1);
				_itemHandlerModifiableEntityInSlot.setStackInSlot(3, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiableEntityInSlot) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM
								.getOrCreateTag(ItemTags
										.create(ResourceLocation.parse(("veldenia:yewaigushiguchong3"))))
								.getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))
						.value()).copy();
				_setstack.setCount(1);
				_itemHandlerModifiableEntityInSlot.setStackInSlot(4, _setstack);
			}
		}
		// Rank 5 fills five slots: slots 0 and 1 from the rank-5 tag, slots 2 to 4 from the rank-4
		// tag. Slots above 4 are never touched at any rank.
		if ((entity.getPersistentData().getDouble("野外蛊师转数")) == 5) {
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiableEntityInSlot) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM
								.getOrCreateTag(ItemTags
										.create(ResourceLocation.parse(("veldenia:yewaigushiguchong5"))))
								.getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))
						.value()).copy();
				_setstack.setCount(1);
				_itemHandlerModifiableEntityInSlot.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiableEntityInSlot) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM
								.getOrCreateTag(ItemTags
										.create(ResourceLocation.parse(("veldenia:yewaigushiguchong5"))))
								.getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))
						.value()).copy();
				_setstack.setCount(1);
				_itemHandlerModifiableEntityInSlot.setStackInSlot(1, _setstack);
			}
			// Slots 2 to 4 of the rank-5 block draw from the rank-4 tag, each with its own new
			// random pick.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiableEntityInSlot) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM
								.getOrCreateTag(ItemTags
										.create(ResourceLocation.parse(("veldenia:yewaigushiguchong4"))))
								.getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))
						.value()).copy();
				_setstack.setCount(1);
				_itemHandlerModifiableEntityInSlot.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiableEntityInSlot) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM
								.getOrCreateTag(ItemTags
										.create(ResourceLocation.parse(("veldenia:yewaigushiguchong4"))))
								.getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))
						.value()).copy();
				_setstack.setCount(1);
				_itemHandlerModifiableEntityInSlot.setStackInSlot(3, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiableEntityInSlot) {
				ItemStack _setstack = new ItemStack((BuiltInRegistries.ITEM
								.getOrCreateTag(ItemTags
										.create(ResourceLocation.parse(("veldenia:yewaigushiguchong4"))))
								.getRandomElement(RandomSource.create()).orElseGet(() -> BuiltInRegistries.ITEM.wrapAsHolder(Items.AIR)))
						.value()).copy();
				_setstack.setCount(1);
				_itemHandlerModifiableEntityInSlot.setStackInSlot(4, _setstack);
			}
		}
	}
}
